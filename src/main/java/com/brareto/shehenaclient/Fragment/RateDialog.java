/*
 * Shows a dialog with a provider's name, a read-only star rating and the list of rates fetched
 * from the server. Before showing it, callers store the provider id and a MapDataResponse in
 * static fields through storeProviderId and storeDriverModel. onCreateView reads the stored model
 * to fill the name and the rating bar. Each onResume sizes the window and, when the network is
 * available, requests the rates for the stored provider id; the answer fills tv_rate and the
 * recycler. The two statics are also written into the instance state so a restored dialog can get
 * them back.
 */
package com.brareto.shehenaclient.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareto.shehenaclient.Adapter.RatesAdapter;
import com.brareto.shehenaclient.Models.Map.MapDataResponse;
import com.brareto.shehenaclient.Models.ProvidersRates.ProviderRatesHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.GlobalPreferences;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.Toaster;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateDialog  extends DialogFragment implements View.OnClickListener{
    /**
     * Unlike ratingBar, these are looked up with findViewById in onCreateView.
     */
    private TextView tvOpinon,tv_name;
    private TextView tv_rate;
    /**
     * Filled by ButterKnife.bind in onCreateView, which must run before ratingBar is used.
     */
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    GlobalPreferences globalPreferences;
    /**
     * Puts only the title into the arguments; the provider id and model reach the dialog through
     * the static setters instead.
     */
    public static RateDialog newInstance(String title) {

        RateDialog frag = new RateDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }
   /**
    * These are static, so they are shared by all instances and hold the last stored values. A
    * dialog recreated later reads whatever was stored most recently, or its saved state once the
    * process was stopped.
    */
   static String provider_id;
    /**
     * Must be non-null before onCreateView, which reads its rating and name.
     */
    public static MapDataResponse model;
    /**
     * Overwrites the value for every instance and always returns true.
     */
    public static boolean storeProviderId(String provider_id){
        RateDialog.provider_id=provider_id;
        return true;
    }
    public static boolean storeDriverModel(MapDataResponse model){
        RateDialog.model=model;
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored after the process was stopped gets back what was stored for it.
        if (savedInstanceState != null && model == null) {
            model = (MapDataResponse) savedInstanceState.getSerializable("model");
            provider_id = savedInstanceState.getString("provider_id");
        }

        // setStyle is called in onCreate because it has to be in place before the dialog itself is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.myDialog);

        setCancelable(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the statics so onCreate can restore them when they are found null after
        // recreation.
        outState.putSerializable("model", model);
        outState.putString("provider_id", provider_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the DialogFragment places the returned view in its
        // dialog.
        View root = inflater.inflate(R.layout.dialog_rate, container, false);
        ButterKnife.bind(this,root);
        tv_name = root.findViewById(R.id.tv_name);
        tv_rate = root.findViewById(R.id.tv_rate);
        // Disabled so the bar only shows the stored rating and cannot be changed by touch.
        ratingBar.setEnabled(false);
        rates_recycler=root.findViewById(R.id.rates_recycler);
        // The rating and name come from the static model, so they reflect whatever
        // storeDriverModel stored last.
        ratingBar.setRating(Float.valueOf(model.getRating()));
        tv_name.setText(model.getName());


        return root;
    }
    /**
     * Replaced with a new adapter on each non-empty response.
     */
    RatesAdapter ratesAdapter;
    RecyclerView rates_recycler;
    Toaster toaster;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after the view exists; onResume runs later and uses toaster in the offline
        // branch.
        globalPreferences=new GlobalPreferences(getContext());
        toaster=new Toaster(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is set up in onResume because the dialog's window exists by then: full width,
        // content height, centred, with a transparent background so the layout's own background
        // shows.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(Util.isNetworkAvailable(getContext())){
            Log.e("provider_id",provider_id);
            // The request is sent on every onResume, so returning to the dialog fetches the rates
            // again.
            RetroWeb.getClient().create(ServiceApi.class)
                    .getRates(provider_id).enqueue(new Callback<ProviderRatesHeadResponse>() {
                @Override
                public void onResponse(Call<ProviderRatesHeadResponse> call, Response<ProviderRatesHeadResponse> response) {
                    Util.onPrintLog(response.body());
                    // A dialog dismissed before the answer has no views to fill.
                    if (!isAdded()) {
                        return;
                    }
                    // Only a non-empty list updates the views; a null body, null list or empty
                    // list leaves tv_rate and the recycler unchanged. Example: 3 rates set tv_rate
                    // to "3" followed by the taqueem string, which starts with a space.
                    if(response.body()!=null&&response.body().getRates()!=null&&response.body().getRates().size()>0){
                        tv_rate.setText(response.body().getRates().size()
                                +RateDialog.this.getString(R.string.taqueem));
                        ratesAdapter=new RatesAdapter(getActivity(), (ArrayList) response.body().getRates());
                        // With reverseLayout true the list is drawn from the bottom up, so the
                        // first rate ends at the bottom.
                        rates_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
                        rates_recycler.setAdapter(ratesAdapter);
                    }
                }

                // A failed request changes nothing, leaving tv_rate and the recycler as the layout
                // shows them.
                @Override
                public void onFailure(Call<ProviderRatesHeadResponse> call, Throwable t) {

                }
            });
        }
        else {
            // Offline, only a toast is shown and no request is made.
            toaster.makeToast(getString(R.string.NoInternetConnection));

        }
    }

    @Override
    public void onClick(View v) {

    }
}
