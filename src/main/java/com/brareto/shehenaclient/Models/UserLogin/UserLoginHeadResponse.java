/*
 * Pairs the status and message strings with the UserLoginDataResponse details under data; it has
 * getters only.
 */
package com.brareto.shehenaclient.Models.UserLogin;

public class UserLoginHeadResponse {
    private String status;
    private String message;
    private UserLoginDataResponse data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserLoginDataResponse getData() {
        return data;
    }
}
