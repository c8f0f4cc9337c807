/*
 * Sends a star rating and a comment for a provider. init takes the provider's id, name and avatar
 * from the arguments and wires the send button. onClick requires a non-zero rating and a network,
 * then addRate posts provider, user, rating and comment. On status "1" the content area is
 * replaced with RateDoneFragment; otherwise the server's message or a generic error is shown.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.UserLogin.UserLoginHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;
import com.bumptech.glide.Glide;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rates an order's provider with stars and a comment. The provider comes in the arguments, which
 * CongratulationFragment does not give.
 */
public class AddRateFragment extends BaseFragment {
    RatingBar ratingBar;
    EditText ed_comment;
    /**
     * Null when the fragment was created without arguments; it is then sent as null.
     */
    String provider_id;

    @Override
    protected int getViewId() {
        return R.layout.fragment_add_rate;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.rate);
    }

    @Override
    protected void init(View view) {
        ratingBar = view.findViewById(R.id.ratingBar);
        ed_comment = view.findViewById(R.id.ed_comment);
        // Without arguments the name and photo keep their layout defaults.
        Bundle args = getArguments();
        if (args != null) {
            provider_id = args.getString("provider_id");
            ((TextView) view.findViewById(R.id.tv_name)).setText(args.getString("provider_name"));
            // The avatar is loaded by Glide from the string taken from the arguments.
            Glide.with(getContext()).load(args.getString("provider_avatar")).into((ImageView) view.findViewById(R.id.cv_photo));
        }
        view.findViewById(R.id.btn_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A rating of 0 means no star was chosen, so nothing is sent; any value above 0, e.g. 0.5,
        // is accepted.
        if (ratingBar.getRating() == 0) {
            toaster.makeToast(getString(R.string.choose_rate));
        } else if (Util.isNetworkAvailable(getContext())) {
            addRate();
        } else {
            toaster.makeToast(getString(R.string.NoInternetConnection));
        }
    }

    private void addRate() {
        CustomeProgressDialog.onStart(getActivity(), getString(R.string.please_wait));
        // The rating is sent as float text, e.g. 4 stars becomes "4.0"; the comment may be empty.
        RetroWeb.getClient().create(ServiceApi.class).addRate(provider_id, globalPreferences.getUserId(),
                String.valueOf(ratingBar.getRating()), ed_comment.getText().toString())
                .enqueue(new Callback<UserLoginHeadResponse>() {
                    @Override
                    public void onResponse(Call<UserLoginHeadResponse> call, Response<UserLoginHeadResponse> response) {
                        CustomeProgressDialog.onFinish();
                        // Status "1" means the rate was stored; any other status, or a null body,
                        // falls to the error toast.
                        if (response.body() != null && response.body().getStatus().equals("1")) {
                            // Added to the back stack, so back returns to this form.
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .addToBackStack(RateDoneFragment.class.getName())
                                    .replace(R.id.content, new RateDoneFragment()).commit();
                        } else {
                            toaster.makeToast(response.body() != null ? response.body().getMessage() : getString(R.string.SomeThingWentWrong));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserLoginHeadResponse> call, Throwable t) {
                        // The progress dialog is closed on both the success and the failure paths.
                        CustomeProgressDialog.onFinish();
                        Util.handleException(getActivity(), t);
                    }
                });
    }
}
