/*
 * Callbacks for location tracking: start, then latitude and longitude as boxed Doubles.
 */
package com.brareto.shehenaclient.GPS;

public interface GPSTrakerListner {

    void onStartTraker();

    void onTrakerSuccess(Double lat, Double lng);
}
