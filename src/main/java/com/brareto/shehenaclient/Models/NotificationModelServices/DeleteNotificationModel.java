/*
 * Holds the status and message strings of a notification deletion, read through getters.
 */
package com.brareto.shehenaclient.Models.NotificationModelServices;

public class DeleteNotificationModel {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
