/*
 * One notification: a numeric id, message text and an int status; NotificationFragment adds each
 * one to NotificationAdapter.
 */
package com.brareto.shehenaclient.Models.NotificationModelServices;

public class NotificationModelData {
    private int id;
    private String message;
    private int status;

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
