/*
 * One sub-category with a numeric id and a name; Serializable so it can be put into a Bundle.
 */
package com.brareto.shehenaclient.Models.SubCategories;

import java.io.Serializable;

public class SubCategoriesDataResponse implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
