/*
 * Wraps the list of SubCategoriesDataResponse items under data; the getter returns the list
 * itself.
 */
package com.brareto.shehenaclient.Models.SubCategories;

import java.util.ArrayList;

public class SubCategoriesHeadResponse {
    private ArrayList<SubCategoriesDataResponse> data;

    public ArrayList<SubCategoriesDataResponse> getData() {
        return data;
    }
}
