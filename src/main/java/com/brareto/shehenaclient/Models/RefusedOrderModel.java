/*
 * Holds a single status string, read through its getter.
 */
package com.brareto.shehenaclient.Models;

public class RefusedOrderModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
