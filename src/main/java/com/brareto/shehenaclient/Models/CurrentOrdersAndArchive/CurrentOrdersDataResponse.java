/*
 * One current order: its id and number, the provider's id, name, phone and avatar, then the
 * service, payment type, price, date, time, status text, a numeric processing value and the list
 * of process steps. All fields are private and have getters only, so nothing in this class changes
 * them. Its provider strings match the keys that FragmentOrderNumberFragment reads from its
 * arguments.
 */
package com.brareto.shehenaclient.Models.CurrentOrdersAndArchive;

import java.util.ArrayList;

public class CurrentOrdersDataResponse {
    private int order_id;
    private String order_num;
    private String provider_id;
    private String provider_name;
    private String provider_phone;
    private String provider_avatar;
    private String service_name;
    private String payment_type;
    private String price;
    private String date;
    private String time;
    private String order_status;
    /**
     * An int, unlike the text order_status; nothing in this class interprets its value.
     */
    private int order_processing;
    /**
     * Each step has a name and a done flag; as an ArrayList of Serializable items, it can go into
     * a Bundle with putSerializable.
     */
    private ArrayList<CurrentOrdersProcessResponse> process_array;

    public int getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_phone() {
        return provider_phone;
    }

    public String getProvider_avatar() {
        return provider_avatar;
    }

    public String getService_name() {
        return service_name;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getOrder_status() {
        return order_status;
    }

    public int getOrder_processing() {
        return order_processing;
    }

    public ArrayList<CurrentOrdersProcessResponse> getProcess_array() {
        return process_array;
    }
}
