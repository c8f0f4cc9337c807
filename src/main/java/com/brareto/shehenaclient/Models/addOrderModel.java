/*
 * Gson target for the add-order reply, holding its status text, message and the new order's
 * numeric id.
 */
package com.brareto.shehenaclient.Models;

public class addOrderModel {
    private String status;
    private String message;
    private int order_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder_id() {
        return order_id;
    }
}
