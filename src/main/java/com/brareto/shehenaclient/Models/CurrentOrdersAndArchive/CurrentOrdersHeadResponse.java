/*
 * Reply wrapper holding one list under the field data; both the current-orders and archives calls
 * in ServiceApi return this type, and the getter hands back the stored list itself.
 */
package com.brareto.shehenaclient.Models.CurrentOrdersAndArchive;

import java.util.ArrayList;

public class CurrentOrdersHeadResponse {
    private ArrayList<CurrentOrdersDataResponse> data;

    public ArrayList<CurrentOrdersDataResponse> getData() {
        return data;
    }

    public void setData(ArrayList<CurrentOrdersDataResponse> data) {
        this.data = data;
    }
}
