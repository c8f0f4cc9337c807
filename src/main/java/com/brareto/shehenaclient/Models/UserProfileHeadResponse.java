/*
 * Wraps one UserProfileDataResponse under data, read through getData.
 */
package com.brareto.shehenaclient.Models;

public class UserProfileHeadResponse {
    private UserProfileDataResponse data;

    public UserProfileDataResponse getData() {
        return data;
    }
}
