/*
 * One order step, a name and a done flag; Serializable so FragmentOrderNumberFragment can receive
 * the steps through a Bundle.
 */
package com.brareto.shehenaclient.Models.CurrentOrdersAndArchive;

import java.io.Serializable;

public class CurrentOrdersProcessResponse implements Serializable {
    private String name;
    private boolean done;

    public String getName() {
        return name;
    }

    public boolean isDone() {
        return done;
    }
}
