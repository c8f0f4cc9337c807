/*
 * Shows the user's archived orders as a vertical list, fetched from the server each time the
 * screen resumes. onResume empties the adapter created in init, then either shows the no-network
 * panel or enqueues getArchive with the stored user id and language. The callback either fills and
 * attaches the adapter or shows the no-data panel when the answer holds no items. The three bound
 * views and the adapter are shared between onResume and the callback, so the callback's visibility
 * changes decide what the user finally sees.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.brareto.shehenaclient.Adapter.RequestsAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.CurrentOrdersAndArchive.CurrentOrdersDataResponse;
import com.brareto.shehenaclient.Models.CurrentOrdersAndArchive.CurrentOrdersHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArchiveFragment extends BaseFragment {
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    String user_id;
    RequestsAdapter ordersAdapter;
    RequestsAdapter archieveAdapter;

    @BindView(R.id.ll_no_Wifi)
    LinearLayout ll_no_wifi;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    protected void init(View view) {
        // Created once in init and reused: onResume calls clearItems on it before each reload, and
        // the callback then adds the fresh list.
        ordersAdapter = new RequestsAdapter( getContext() ,true);

    }


    @Override
    protected String SetTitle() {
        return getString(R.string.archive);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is made visible up front, and a later branch hides it again when there is no
        // network or no data.
        rv_recycle.setVisibility(View.VISIBLE);
        user_id = globalPreferences.getUserId();
        ordersAdapter.clearItems();

        // Without a connection no request is made at all: the no-network panel is shown and the
        // list hidden.
        if (Util.isNetworkAvailable(getContext())) {
            ll_no_wifi.setVisibility(View.GONE);

            // The call is asynchronous, so onResponse or onFailure runs later on, and every resume
            // starts a new request.
            RetroWeb.getClient().create(ServiceApi.class).getArchive(user_id,globalPreferences.getLang()).enqueue(new Callback<CurrentOrdersHeadResponse>() {
                @Override
                public void onResponse(Call<CurrentOrdersHeadResponse> call, Response<CurrentOrdersHeadResponse> response) {

                    // An error answer (no body), a null data list and an empty one are handled the
                    // same way: the no-data panel replaces the list.
                    if(response.body() == null || response.body().getData() == null){
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_recycle.setVisibility(View.GONE);
                    }else {
                        if(response.body().getData().size() == 0 ){
                            ll_no_data.setVisibility(View.VISIBLE);
                            rv_recycle.setVisibility(View.GONE);
                        }else {
                            ll_no_data.setVisibility(View.GONE);
                            rv_recycle.setVisibility(View.VISIBLE);
                            // Each returned order is added in server order, so with three orders
                            // the list shows three rows in that order.
                            for (CurrentOrdersDataResponse orderData : response.body().getData()) {
                                ordersAdapter.addItem(orderData);
                            }
                            // The layout manager and adapter are set again on every successful
                            // load.
                            rv_recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            rv_recycle.setAdapter(ordersAdapter);
                        }

                    }



                }

                @Override
                public void onFailure(Call<CurrentOrdersHeadResponse> call, Throwable t) {
                    // A failed request only shows a toast, and both panels keep their previous
                    // visibility. Once the screen is left there is nothing to show it on.
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getContext(), "errorr", Toast.LENGTH_SHORT).show();
                    Log.i("OnFailure", "getArchive in ArchiveFragment");

                }
            });
        } else  {
            // Only the no-network panel and the list change here, and the no-data panel keeps
            // whatever visibility it had.
            ll_no_wifi.setVisibility(View.VISIBLE);
            rv_recycle.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_requests;
    }
}
