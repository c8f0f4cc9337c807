/*
 * One social link with its name, URL and image strings, read through getters; aboutModel keeps
 * these in its all_social list.
 */
package com.brareto.shehenaclient.Models.AboutModel;

public class AllSocial {
    private String social_name;
    private String social_url;
    private String social_image;

    public String getSocial_name() {
        return social_name;
    }

    public String getSocial_url() {
        return social_url;
    }

    public String getSocial_image() {
        return social_image;
    }
}
