/*
 * Holds a status, a message and a nested ChangePasswordData with the user's details; it has
 * getters only, no setters.
 */
package com.brareto.shehenaclient.Models.NewPassword;

public class ChangePasswordModel {
    private String status;
    private String message;
    private ChangePasswordData data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ChangePasswordData getData() {
        return data;
    }
}
