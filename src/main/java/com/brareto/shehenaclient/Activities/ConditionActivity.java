/*
 * Shows terms and conditions. Each onResume clears tv_terms, requests the terms for the language
 * held in globalPreferences, and renders the returned HTML into the view. A null body or a failed
 * call shows a generic error toast instead. init is empty, so all loading happens on resume.
 */
package com.brareto.shehenaclient.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.Models.TermsAndConditionsHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConditionActivity extends ParentActivity {
    @BindView(R.id.tv_terms)
    TextView tv_terms;


    @Override
    protected boolean isEnableBack() {

        return false;
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.activity_terms;}

    @Override
    protected boolean isFullScreen() {

        return true;
    }

    @Override
    protected boolean hideInputeType() {

        return false;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the text whenever the screen returns. Clearing first
        // keeps the old copy from showing while the new request is pending.
        tv_terms.setText("");

            RetroWeb.getClient().create(ServiceApi.class).getTerms(globalPreferences.getLang())
                    .enqueue(new Callback<TermsAndConditionsHeadResponse>() {
                        @Override
                        public void onResponse(Call<TermsAndConditionsHeadResponse> call, Response<TermsAndConditionsHeadResponse> response) {
                            // Retrofit gives a null body for non-2xx replies, so server errors
                            // land here rather than in onFailure.
                            if (response.body() == null) {
                                toaster.makeToast(getString(R.string.SomeThingWentWrong));
                            } else {
                                Log.i("Terms","termsOpened!");
                                // Html.fromHtml parses the returned string's markup into styled
                                // text before it is set.
                                tv_terms.setText(Html.fromHtml(response.body().getData()));

                            }
                        }

                        @Override
                        public void onFailure(Call<TermsAndConditionsHeadResponse> call, Throwable t) {
                            toaster.makeToast(getString(R.string.SomeThingWentWrong));

                        }
                    });

    }

    public static void starActivity(Context context) {
        Intent mIntent = new Intent(context, ConditionActivity.class);
        // CLEAR_TOP reuses an instance already in the task by finishing the activities above it.
        // Because of the cast below, context must be an Activity or a ClassCastException is
        // thrown.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) context).startActivity(mIntent);
    }
}
