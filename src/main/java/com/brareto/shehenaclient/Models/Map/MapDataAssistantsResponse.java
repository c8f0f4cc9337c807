/*
 * One assistant with id, name, job and count strings. It is Serializable so it can travel in a
 * Bundle inside MapDataResponse, and count has the only setter, so it alone can change after
 * creation.
 */
package com.brareto.shehenaclient.Models.Map;

import java.io.Serializable;

public class MapDataAssistantsResponse implements Serializable {
    private String id;
    private String name;
    private String job;
    private String count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getJob() {
        return job;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
