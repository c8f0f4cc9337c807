/*
 * Holds one result's formatted address string, read through its getter.
 */
package com.brareto.shehenaclient.Models.LocationResponse;

public class LocationResultResponse {
    private String formatted_address;

    public String getFormatted_address() {
        return formatted_address;
    }
}
