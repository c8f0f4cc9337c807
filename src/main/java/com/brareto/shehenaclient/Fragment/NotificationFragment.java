/*
 * Loads the user's notifications for the saved user id and language into a RecyclerView through
 * NotificationAdapter. init only builds the list and hands this fragment to the adapter as its
 * INotificationFragment; requests go out from onResume through OnRefreshNotificationAdapter. Each
 * reply clears the adapter before filling it, and an offline device gets the no-Wi-Fi panel
 * instead of a request.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.brareto.shehenaclient.Adapter.NotificationAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Listners.INotificationFragment;
import com.brareto.shehenaclient.Models.NotificationModelServices.NotificationModel;
import com.brareto.shehenaclient.Models.NotificationModelServices.NotificationModelData;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's notifications, loaded again on every resume.
 */
public class NotificationFragment extends BaseFragment implements INotificationFragment {
    RecyclerView rv_recycle;
    LinearLayout ll_no_data;
    LinearLayout ll_no_wifi;
    NotificationAdapter notificationAdapter;

    @Override
    protected int getViewId() {
        // Reuses the requests layout, which supplies the list, no-data and no-Wi-Fi views that
        // init looks up.
        return R.layout.fragment_requests;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.notifications);
    }

    @Override
    protected void init(View view) {
        rv_recycle = view.findViewById(R.id.rv_recycle);
        ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_no_wifi = view.findViewById(R.id.ll_no_Wifi);
        // The adapter receives this fragment as its INotificationFragment, giving it access to
        // OnRefreshNotificationAdapter.
        notificationAdapter = new NotificationAdapter(getContext(), this);
        rv_recycle.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_recycle.setAdapter(notificationAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in init fetches again whenever the screen comes back to the
        // foreground.
        OnRefreshNotificationAdapter();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void OnRefreshNotificationAdapter() {
        // Offline, the list is hidden and the no-Wi-Fi panel shown, and no request is sent.
        if (!Util.isNetworkAvailable(getContext())) {
            ll_no_wifi.setVisibility(View.VISIBLE);
            rv_recycle.setVisibility(View.GONE);
            return;
        }
        // The user id and language come from the inherited globalPreferences.
        RetroWeb.getClient().create(ServiceApi.class).notifications(globalPreferences.getUserId(), globalPreferences.getLang())
                .enqueue(new Callback<NotificationModel>() {
                    @Override
                    public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                        // Clearing first keeps a reload from appending to the old rows.
                        notificationAdapter.clearNotifications();
                        // A null body, a null data list or an empty list all count as empty.
                        boolean empty = response.body() == null || response.body().getData() == null
                                || response.body().getData().isEmpty();
                        ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rv_recycle.setVisibility(empty ? View.GONE : View.VISIBLE);
                        if (!empty) {
                            for (NotificationModelData notification : response.body().getData()) {
                                notificationAdapter.addNotification(notification);
                            }
                        }
                        // Called in both cases, so a cleared adapter also redraws as empty.
                        notificationAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<NotificationModel> call, Throwable t) {
                        // Failures go to Util.handleException; the list keeps whatever it showed
                        // before.
                        Util.handleException(getActivity(), t);
                    }
                });
    }
}
