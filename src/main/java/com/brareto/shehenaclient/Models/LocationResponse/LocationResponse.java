/*
 * Wraps a list of LocationResultResponse results; the getter returns the list itself.
 */
package com.brareto.shehenaclient.Models.LocationResponse;

import java.util.ArrayList;

public class LocationResponse {
    private ArrayList<LocationResultResponse> results;

    public ArrayList<LocationResultResponse> getResults() {
        return results;
    }
}
