/*
 * Holds a value string, an account type, a numeric code and a user id string, each read only
 * through its getter; there are no setters.
 */
package com.brareto.shehenaclient.Models;

public class ForgetPasswordModel {
    private String value;
    private String account_type;
    private int code;
    private String user_id;

    public String getValue() {
        return value;
    }

    public String getAccount_type() {
        return account_type;
    }

    public int getCode() {
        return code;
    }

    public String getUser_id() {
        return user_id;
    }
}
