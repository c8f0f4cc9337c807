/*
 * Loads the category list for the saved language and shows it in a vertical RecyclerView through
 * HomeAdapter. init builds the list and starts the first request; the Retrofit callback replaces
 * the adapter's items and switches between the list and the no-data panel. Without a network it
 * shows the no-Wi-Fi panel and sends nothing.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.brareto.shehenaclient.Adapter.HomeAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.Categories.CategoriesDataResponse;
import com.brareto.shehenaclient.Models.Categories.CategoriesHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the categories; a tap opens its sub-categories.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Views and adapter are looked up once in init and then reused by the getCategories callback.
     */
    RecyclerView rv_recycle;
    LinearLayout ll_no_data;
    LinearLayout ll_no_wifi;
    HomeAdapter homeAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_requests;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.main);
    }

    @Override
    protected void init(View view) {
        rv_recycle = view.findViewById(R.id.rv_recycle);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_no_wifi = view.findViewById(R.id.ll_no_Wifi);
        homeAdapter = new HomeAdapter(getContext(), globalPreferences.getLang());
        rv_recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_recycle.setAdapter(homeAdapter);
        getCategories();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Public, so it can be called again to reload; each reply clears the adapter first, so
     * repeated calls do not duplicate rows.
     */
    public void getCategories() {
        // Offline, the list is hidden and the no-Wi-Fi panel shown; the no-data panel keeps its
        // earlier state.
        if (!Util.isNetworkAvailable(getContext())) {
            ll_no_wifi.setVisibility(View.VISIBLE);
            rv_recycle.setVisibility(View.GONE);
            return;
        }
        // Retrofit's enqueue runs the request in the background and calls back on the main thread,
        // so the callback may touch views directly.
        RetroWeb.getClient().create(ServiceApi.class).getCategories(globalPreferences.getLang()).enqueue(new Callback<CategoriesHeadResponse>() {
            @Override
            public void onResponse(Call<CategoriesHeadResponse> call, Response<CategoriesHeadResponse> response) {
                homeAdapter.clearArray();
                // A null body (as on an HTTP error), a null data list or an empty list all count
                // as empty.
                boolean empty = response.body() == null || response.body().getData() == null
                        || response.body().getData().isEmpty();
                ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
                rv_recycle.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (!empty) {
                    for (CategoriesDataResponse category : response.body().getData()) {
                        homeAdapter.addItem(category);
                    }
                }
                // Called in both cases, so a cleared adapter redraws as empty too.
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<CategoriesHeadResponse> call, Throwable t) {
                // Failures go to Util.handleException with the activity; the list and panels keep
                // their previous state.
                Util.handleException(getActivity(), t);
            }
        });
    }
}
