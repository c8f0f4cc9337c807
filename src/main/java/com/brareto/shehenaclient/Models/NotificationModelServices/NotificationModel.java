/*
 * Holds a status and the notification list; NotificationFragment shows the no-data panel when data
 * is null or empty.
 */
package com.brareto.shehenaclient.Models.NotificationModelServices;

import java.util.ArrayList;

public class NotificationModel {
    private String status;
    private ArrayList<NotificationModelData> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<NotificationModelData> getData() {
        return data;
    }
}
