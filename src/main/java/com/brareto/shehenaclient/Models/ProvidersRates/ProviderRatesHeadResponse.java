/*
 * Holds the reply of the rate-list call: the provider's name, a rate count and the list of single
 * rates, each bound to its JSON key by @SerializedName. rates_count is stored apart from the list
 * and is never checked against the list's size.
 */
package com.brareto.shehenaclient.Models.ProvidersRates;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderRatesHeadResponse {
    @SerializedName("provider_name")
    private String provider_name;

    @SerializedName("rates_count")
    private int rates_count;

    @SerializedName("rates")
    private List<ProviderRatesDataResponse> rates;

    public String getProvider_name() {
        return provider_name;
    }

    public void setProvider_name(String provider_name) {
        this.provider_name = provider_name;
    }

    public int getRates_count() {
        return rates_count;
    }

    public void setRates_count(int rates_count) {
        this.rates_count = rates_count;
    }

    public List<ProviderRatesDataResponse> getRates() {
        return rates;
    }

    public void setRates(List<ProviderRatesDataResponse> rates) {
        this.rates = rates;
    }


}
