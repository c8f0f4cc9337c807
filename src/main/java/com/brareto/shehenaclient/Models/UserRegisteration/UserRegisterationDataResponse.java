/*
 * A registered user's details: a numeric id, name, email, phone, address and avatar. It has the
 * same fields as UserLoginDataResponse except that it adds email and phone and has no account
 * type. It has getters only.
 */
package com.brareto.shehenaclient.Models.UserRegisteration;

public class UserRegisterationDataResponse {
    private int id;
    private String name;
    private String email;
    private String phone;
    private String address;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }
}
