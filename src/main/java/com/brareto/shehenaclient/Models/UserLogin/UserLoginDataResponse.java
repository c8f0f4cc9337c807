/*
 * The logged-in user's details, nested under UserLoginHeadResponse's data: a numeric id, name,
 * address, avatar and account type. It has getters only, so this class never changes them.
 */
package com.brareto.shehenaclient.Models.UserLogin;

public class UserLoginDataResponse {
    private int id;
    private String name;
    private String address;
    private String avatar;
    private String account_type;

    public int getId() {
        return id;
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

    public String getAccount_type() {
        return account_type;
    }
}
