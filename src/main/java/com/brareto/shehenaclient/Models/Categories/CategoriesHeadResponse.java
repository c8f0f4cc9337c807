/*
 * Wraps the category list; HomeFragment treats a null or empty data list as no categories.
 */
package com.brareto.shehenaclient.Models.Categories;

import java.util.ArrayList;

public class CategoriesHeadResponse {
    private ArrayList<CategoriesDataResponse> data;

    public ArrayList<CategoriesDataResponse> getData() {
        return data;
    }
}
