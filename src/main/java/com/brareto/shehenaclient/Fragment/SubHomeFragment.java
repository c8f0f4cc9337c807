/*
 * Shows the sub-categories of the category whose id is passed in the "cat_id" argument. init warns
 * when GPS is off, creates an empty adapter, loads the list once and hooks swipe-to-refresh to the
 * same loader. Each load shows the progress layout, empties the adapter and hides the list. It
 * then either requests the data in the stored language or shows the no-connection layout. The
 * response fills the adapter, switches between the list and the no-data layout, and attaches a
 * one-column RTL grid.
 */
package com.brareto.shehenaclient.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.brareto.shehenaclient.Adapter.SubHomeAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Components.RtlGridLayoutManager;
import com.brareto.shehenaclient.Models.SubCategories.SubCategoriesDataResponse;
import com.brareto.shehenaclient.Models.SubCategories.SubCategoriesHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubHomeFragment extends BaseFragment {
    @BindView(R.id.rv_sub_home)
    RecyclerView rv_sub_home;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_no_Wifi)
    LinearLayout ll_no_wifi;
    @BindView(R.id.lay_progress)
    RelativeLayout lay_progress;
    @BindView(R.id.activity_main_swipe_refresh_layout)
    SwipeRefreshLayout swiperefresh;

    SubHomeAdapter subHomeAdapter;
    GridLayoutManager gridLayoutManager;

    String cat_id;

    @Override
    protected void init(View view) {
        // Only the GPS provider is checked. The dialog does not stop loading, because the list is
        // fetched right after it either way.
        LocationManager service = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            showGPSDisabledAlertToUser();
        }
        rv_sub_home.setHasFixedSize(true);
        // The same cat_id is given to the adapter and used by every request, refreshes included.
        cat_id = getArguments().getString("cat_id");

        // The adapter starts empty and is attached to the list only after the first response that
        // has a body.
        subHomeAdapter = new SubHomeAdapter(getContext(), cat_id, new ArrayList<>());

        onGetSubCategroes();
        onRefresh();
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.main);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @Override
    protected int getViewId() {
        return R.layout.fragment_sub_home;
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // get sub items
    public void onGetSubCategroes() {
        // Clearing the adapter first makes every load, refreshes included, replace the items
        // instead of adding to them. The list stays hidden until a response with data arrives.
        lay_progress.setVisibility(View.VISIBLE);
        subHomeAdapter.clearArray();
        rv_sub_home.setVisibility(View.GONE);

        if (Util.isNetworkAvailable(getContext())) {
            ll_no_wifi.setVisibility(View.GONE);
            RetroWeb.getClient().create(ServiceApi.class).getSubCategories(globalPreferences.getLang(), cat_id).enqueue(new Callback<SubCategoriesHeadResponse>() {
                @Override
                public void onResponse(Call<SubCategoriesHeadResponse> call, Response<SubCategoriesHeadResponse> response) {
                    lay_progress.setVisibility(View.GONE);
                    // Every outcome below (body, no body, failure, offline) stops the swipe
                    // indicator, so a pull never leaves it spinning.
                    swiperefresh.setRefreshing(false);
                    // error responses carry no body
                    if (response.body() == null) {
                        toaster.makeToast(getString(R.string.SomeThingWentWrong));
                        return;
                    }

                    // With an empty data list, the no-data layout is shown and the loop below adds
                    // nothing, so the adapter stays empty.
                    if (response.body().getData().size() ==0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_sub_home.setVisibility(View.GONE);
                    } else  {
                        ll_no_data.setVisibility(View.GONE);
                        rv_sub_home.setVisibility(View.VISIBLE);

                    }

                    for(SubCategoriesDataResponse item : response.body().getData()){
                        subHomeAdapter.addItem(item);
                    }
                    // Each response, refreshes included, builds a new layout manager and sets the
                    // adapter again. Span count 1 gives a single column.
                    gridLayoutManager = new RtlGridLayoutManager(getActivity(), 1);
                    rv_sub_home.setLayoutManager(gridLayoutManager);
                    rv_sub_home.setAdapter(subHomeAdapter);

                }
                @Override
                public void onFailure(Call<SubCategoriesHeadResponse> call, Throwable t) {
                    // The no-data and no-wifi layouts are not touched here, so the list stays
                    // hidden from the start of the load and only the handler reports the error.
                    Util.handleException(getActivity(),t);
                    lay_progress.setVisibility(View.GONE);
                    swiperefresh.setRefreshing(false);
                }
            });
        }
        else{
            // Offline: the request is skipped and the no-connection layout replaces the list. The
            // adapter was already cleared above.
            lay_progress.setVisibility(View.GONE);
            swiperefresh.setRefreshing(false);
            ll_no_wifi.setVisibility(View.VISIBLE);
            rv_sub_home.setVisibility(View.GONE);
        }
    }

    //Refresh list
    private void onRefresh() {
        // Each pull calls onGetSubCategroes, which clears the list and fetches it again.
        swiperefresh.setOnRefreshListener(this::onGetSubCategroes);
        swiperefresh.setColorSchemeResources(R.color.colorPrimary,
                R.color.orange,
                R.color.yellow);
    }

    /**
     * setCancelable(false) means back or a tap outside cannot dismiss the dialog; only its two
     * buttons close it. Accept opens the system location settings, and cancel just closes the
     * dialog.
     */
    private void showGPSDisabledAlertToUser(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setMessage(getResources().getString(R.string.gbs_not))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.accept),
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){
                                Intent callGPSSettingIntent = new Intent(
                                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id){
                        dialog.cancel();
                    }
                });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }



}
