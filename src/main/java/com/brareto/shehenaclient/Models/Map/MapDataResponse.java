/*
 * One map entry with id, name, phone, price, rating, coordinates and its list of assistants. It is
 * Serializable along with its MapDataAssistantsResponse items, so a whole entry fits in a Bundle.
 * Latitude and longitude are strings and need parsing, for example with Double.parseDouble, before
 * they can be used as numbers.
 */
package com.brareto.shehenaclient.Models.Map;

import java.io.Serializable;
import java.util.ArrayList;

public class MapDataResponse implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String price;
    private String rating;
    private String lat;
    private String lng;
    private ArrayList<MapDataAssistantsResponse> assistants;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrice() {
        return price;
    }

    public String getRating() {
        return rating;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public ArrayList<MapDataAssistantsResponse> getAssistants() {
        return assistants;
    }
}
