/*
 * Gson target for the registration reply: a status, a message and the nested registration data,
 * exposed only through getters.
 */
package com.brareto.shehenaclient.Models.UserRegisteration;

public class UserRegisterationHeaderResponse {
    private String status;
    private String msg;
    private UserRegisterationDataResponse data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public UserRegisterationDataResponse getData() {
        return data;
    }
}
