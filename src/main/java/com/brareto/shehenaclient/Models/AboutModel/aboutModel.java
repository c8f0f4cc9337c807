/*
 * Holds the about text and its AllSocial links; getAll_social returns the stored list itself, not
 * a copy.
 */
package com.brareto.shehenaclient.Models.AboutModel;

import java.util.ArrayList;

public class aboutModel {
    private String about;
    private ArrayList<AllSocial> all_social;

    public String getAbout() {
        return about;
    }

    public ArrayList<AllSocial> getAll_social() {
        return all_social;
    }
}
