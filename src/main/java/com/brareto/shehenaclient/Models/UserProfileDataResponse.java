/*
 * A user profile: name, email, phone, address, avatar and location. Latitude and longitude are
 * strings, so they need parsing, for example with Double.parseDouble, before use as coordinates.
 * All fields have getters only.
 */
package com.brareto.shehenaclient.Models;

public class UserProfileDataResponse {
    private String name;
    private String email;
    private String phone;
    private String address;
    private String avatar;
    private String lat;
    private String lng;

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

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
