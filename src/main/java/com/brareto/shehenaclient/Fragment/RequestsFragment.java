/*
 * Lists the user's current orders. Each onResume builds a fresh adapter and reads the user id from
 * the inherited globalPreferences. When the network is available it requests the current orders
 * for that user and language. The answer either fills the recycler or shows the no-data view. When
 * offline it shows the no-wifi view and hides the list.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class RequestsFragment extends BaseFragment {
    @BindView(R.id.rv_recycle)
    RecyclerView rv_recycle;
    RequestsAdapter ordersAdapter;
    String user_id;

    @BindView(R.id.ll_no_Wifi)
    LinearLayout ll_no_wifi;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    protected int getViewId() {
        return R.layout.fragment_requests;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.orders);
    }

    @Override
    protected void init(View view) {
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter on each resume keeps orders from an earlier resume from being added twice.
        ordersAdapter = new RequestsAdapter( getContext(),false);
        rv_recycle.setVisibility(View.VISIBLE);
        // The user id is read again on each resume, so a change in the stored user is picked up.
        user_id = globalPreferences.getUserId();
        ordersAdapter.clearItems();
        if (Util.isNetworkAvailable(getContext())) {
            // Only the no-wifi view is hidden here; ll_no_data keeps its state until the answer
            // arrives.
            ll_no_wifi.setVisibility(View.GONE);

            RetroWeb.getClient().create(ServiceApi.class).currentRequests(user_id, globalPreferences.getLang()).enqueue(new Callback<CurrentOrdersHeadResponse>() {
                @Override
                public void onResponse(Call<CurrentOrdersHeadResponse> call, Response<CurrentOrdersHeadResponse> response) {
                    // A null body, null data or an empty list shows the no-data view.
                    if (response.body() == null || response.body().getData() == null || response.body().getData().size() == 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                        rv_recycle.setVisibility(View.GONE);
                    } else {
                        Util.onPrintLog(response.body());
                        ll_no_data.setVisibility(View.GONE);
                        rv_recycle.setVisibility(View.VISIBLE);
                        // Items are added one at a time before the adapter is attached, so the
                        // recycler gets the full list at once.
                        for (CurrentOrdersDataResponse ordersDataResponse : response.body().getData()) {
                            ordersAdapter.addItem(ordersDataResponse);
                        }
                        // The layout manager and adapter are set again on each answer, replacing
                        // any earlier ones.
                        rv_recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rv_recycle.setAdapter(ordersAdapter);
                    }
                }

                @Override
                public void onFailure(Call<CurrentOrdersHeadResponse> call, Throwable t) {
                    // Once the screen is left there is nothing to show it on.
                    if (!isAdded()) {
                        return;
                    }
                    Toast.makeText(getContext(), "errorr", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, no request is made and ll_no_data is left as it was.
            ll_no_wifi.setVisibility(View.VISIBLE);
            rv_recycle.setVisibility(View.GONE);
        }
    }
}
