/*
 * Holds a status string and a message string, both read-only through getters.
 */
package com.brareto.shehenaclient.Models;

public class ContactUsResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
