/*
 * User details nested in ChangePasswordModel: a numeric user id plus name, address and avatar
 * strings, each read only through getters.
 */
package com.brareto.shehenaclient.Models.NewPassword;

public class ChangePasswordData {
    private int user_id;
    private String name;
    private String address;
    private String avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }
}
