/*
 * One category with its numeric id, display name and logo string; HomeFragment hands each one to
 * HomeAdapter.
 */
package com.brareto.shehenaclient.Models.Categories;

public class CategoriesDataResponse {
    private int id;
    private String name;
    private String logo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
