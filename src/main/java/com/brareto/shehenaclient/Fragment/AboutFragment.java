/*
 * Loads the about text and the social links from the server when the screen is created. init sets
 * a horizontal list and calls getAbout. getAbout checks the network, then fills the text view and
 * gives the links to an AboutAdapter when the response arrives.
 */
package com.brareto.shehenaclient.Fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brareto.shehenaclient.Adapter.AboutAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.AboutModel.aboutModel;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the about text in the stored language and a button per social link.
 */
public class AboutFragment extends BaseFragment {
    TextView tv_about;
    RecyclerView rv_social;

    @Override
    protected int getViewId() {
        return R.layout.fragment_about;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.about_app);
    }

    @Override
    protected void init(View view) {
        tv_about = view.findViewById(R.id.tv_about);
        rv_social = view.findViewById(R.id.rv_social);
        // The links sit in one horizontal row, in normal (not reversed) order.
        rv_social.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        getAbout();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Without a network only a toast is shown; the request is not retried later.
     */
    public void getAbout() {
        if (!Util.isNetworkAvailable(getContext())) {
            toaster.makeToast(getString(R.string.NoInternetConnection));
            return;
        }
        // The stored language code is sent so that the text comes back in that language.
        RetroWeb.getClient().create(ServiceApi.class).getAbout(globalPreferences.getLang()).enqueue(new Callback<aboutModel>() {
            @Override
            public void onResponse(Call<aboutModel> call, Response<aboutModel> response) {
                // The text view and the list are filled together from the same response body.
                tv_about.setText(response.body().getAbout());
                rv_social.setAdapter(new AboutAdapter(getContext(), response.body().getAll_social()));
            }

            @Override
            public void onFailure(Call<aboutModel> call, Throwable t) {
                // Network and parse failures go to the shared handler with the hosting activity.
                Util.handleException(getActivity(), t);
            }
        });
    }
}
