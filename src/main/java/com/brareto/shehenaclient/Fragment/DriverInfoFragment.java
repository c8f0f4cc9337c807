/*
 * Shows one provider and places the order with them. init reads the provider from the "model"
 * argument into a static field and lists its assistants in an AssistancesAdapter. A tap on the
 * rating area hands the provider to RateDialog and shows it. Confirm checks the network, then
 * addOrder posts the order. The order carries the assistants as JSON, the coordinates, date and
 * time from the arguments, the stored address and the payment type. On status "1",
 * RequestAddedFragment opens with the order id and provider details.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brareto.shehenaclient.Adapter.AssistancesAdapter;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.Map.MapDataAssistantsResponse;
import com.brareto.shehenaclient.Models.Map.MapDataResponse;
import com.brareto.shehenaclient.Models.addOrderModel;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The chosen provider: name, price and rating (a tap lists the rates), the helpers with the counts
 * wanted, the payment type, and the button that places the order.
 */
public class DriverInfoFragment extends BaseFragment {
    /** The provider shown; AssistancesAdapter writes the helper counts into it. */
    public static MapDataResponse model;
    /**
     * Read only when the order is placed; rb_card means card payment.
     */
    RadioGroup rg_payment;

    @Override
    protected int getViewId() {
        return R.layout.fragment_driver_info;
    }

    @Override
    protected String SetTitle() {
        // model is assigned in init, which BaseFragment calls before SetTitle.
        return model.getName();
    }

    @Override
    protected void init(View view) {
        // The static is overwritten each time this screen is created, so it always holds the
        // provider last opened.
        model = (MapDataResponse) getArguments().getSerializable("model");
        ((TextView) view.findViewById(R.id.tv_name)).setText(model.getName());
        ((TextView) view.findViewById(R.id.tv_price)).setText(model.getPrice() + " " + getString(R.string.rial));
        ((RatingBar) view.findViewById(R.id.ratingBar)).setRating(Float.valueOf(model.getRating()));
        rg_payment = view.findViewById(R.id.rg_payment);
        AssistancesAdapter assistancesAdapter = new AssistancesAdapter(getContext());
        // Assistants are added in list order, one row each.
        for (MapDataAssistantsResponse assistant : model.getAssistants()) {
            assistancesAdapter.addAssistance(assistant);
        }
        RecyclerView rv_helpers = view.findViewById(R.id.rv_helpers);
        rv_helpers.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_helpers.setAdapter(assistancesAdapter);
        view.findViewById(R.id.ll_rate).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_rate) {
            // RateDialog's static setters are called before show, so the dialog has the provider
            // when it opens.
            RateDialog.storeDriverModel(model);
            RateDialog.storeProviderId(model.getId());
            RateDialog.newInstance(model.getName()).show(getFragmentManager(), RateDialog.class.getName());
        } else if (Util.isNetworkAvailable(getContext())) {
            addOrder();
        } else {
            toaster.makeToast(getString(R.string.NoInternetConnection));
        }
    }

    private void addOrder() {
        Bundle args = getArguments();
        // Any state but rb_card checked, including nothing checked, sends "cash".
        String paymentType = rg_payment.getCheckedRadioButtonId() == R.id.rb_card ? "card" : "cash";
        CustomeProgressDialog.onStart(getActivity(), getString(R.string.please_wait));
        // The assistants are serialized when confirm is tapped, so the JSON includes any counts
        // the adapter has written into the model. A missing "lat" or "lng" argument reads as 0.0
        // and is sent as "0.0".
        RetroWeb.getClient().create(ServiceApi.class).addOrder(globalPreferences.getUserId(), model.getId(),
                new Gson().toJson(model.getAssistants()), String.valueOf(args.getDouble("lat")),
                String.valueOf(args.getDouble("lng")), globalPreferences.getUserAddress(), args.getString("date"),
                args.getString("time"), paymentType).enqueue(new Callback<addOrderModel>() {
            @Override
            public void onResponse(Call<addOrderModel> call, Response<addOrderModel> response) {
                CustomeProgressDialog.onFinish();
                // Status "1" means the order was created; a null body or any other status shows a
                // toast instead.
                if (response.body() != null && response.body().getStatus().equals("1")) {
                    Bundle bundle = new Bundle();
                    // These details from the reply and from the provider become
                    // RequestAddedFragment's arguments.
                    bundle.putInt("order_id", response.body().getOrder_id());
                    bundle.putString("provider_id", model.getId());
                    bundle.putString("provider_name", model.getName());
                    bundle.putString("provider_phone", model.getPhone());
                    RequestAddedFragment fragment = new RequestAddedFragment();
                    fragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .addToBackStack(RequestAddedFragment.class.getName()).replace(R.id.content, fragment).commit();
                } else {
                    toaster.makeToast(response.body() != null ? response.body().getMessage() : getString(R.string.SomeThingWentWrong));
                }
            }

            @Override
            public void onFailure(Call<addOrderModel> call, Throwable t) {
                // The progress dialog is closed before the failure is handed to the shared
                // handler.
                CustomeProgressDialog.onFinish();
                Util.handleException(getActivity(), t);
            }
        });
    }
}
