/*
 * Shown after an order is cancelled, and offers to rate the provider or to go back home. onResume
 * reads the order and provider details from the fragment's arguments into fields. Rate passes
 * those same five values on, all as strings, to a new AddRateFragment. Back replaces the screen
 * with a new HomeFragment; both moves are added to the back stack.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

public class CancelDoneFragment extends BaseFragment {


    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.btn_rate)
    Button btn_rate;

    String order_id;
    String provider_id;
    String provider_name;
    String provider_phone;
    String provider_avatar;

    @Override
    protected void init(View view) {

    }

    @Override
    protected String SetTitle() {
        return null;

    }

    @Override
    public void onResume() {
        super.onResume();

        // The arguments must be present, because a null bundle fails at the first get.
        Bundle bundle = getArguments();
        // the order id may arrive either as a String or as an int
        Object orderId = bundle.get("order_id");
        // For example an int 42 becomes "42", while a missing key gives "0" because getInt falls
        // back to zero.
        order_id = orderId instanceof String ? (String) orderId : String.valueOf(bundle.getInt("order_id"));
        provider_id = bundle.getString("provider_id");
        provider_name = bundle.getString("provider_name");
        provider_phone = bundle.getString("provider_phone");
        provider_avatar = bundle.getString("provider_avatar");

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_cancel_done;

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_rate)
    void Rate(){
        // order_id goes out as a String here even when it arrived as an int.
        Bundle bundle = new Bundle();
        bundle.putString("order_id",order_id);
        bundle.putString("provider_id",provider_id);
        bundle.putString("provider_name",provider_name);
        bundle.putString("provider_phone",provider_phone);
        bundle.putString("provider_avatar",provider_avatar);

        AddRateFragment  addRateFragment = new AddRateFragment();
        addRateFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(AddRateFragment.class.getName()).replace(R.id.content,addRateFragment).commit();
    }

    @OnClick(R.id.tv_back)
    void Back(){
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(HomeFragment.class.getName()).replace(R.id.content,new HomeFragment()).commit();
    }
}
