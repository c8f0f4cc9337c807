/*
 * Holds the terms text as one data string, read through getData.
 */
package com.brareto.shehenaclient.Models;

public class TermsAndConditionsHeadResponse {
    private String data;

    public String getData() {
        return data;
    }
}
