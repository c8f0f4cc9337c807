/*
 * One provider rating: the rating user's name, the rate, a comment and a date, all kept as
 * strings, so rate needs parsing before any arithmetic.
 */
package com.brareto.shehenaclient.Models.ProvidersRates;

public class ProviderRatesDataResponse {
    private String user_name;
    private String rate;
    private String comment;
    private String date;

    public String getUser_name() {
        return user_name;
    }

    public String getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public String getDate() {
        return date;
    }
}
