/*
 * Confirms that a request was added and leads on to the request list. onResume copies the order id
 * and provider id, name and phone from the arguments into fields. The order button passes them in
 * a new bundle, under the same keys, to a RequestsFragment that replaces the content and is added
 * to the back stack.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.R;

public class RequestAddedFragment extends BaseFragment {
    @BindView(R.id.btn_order)
    Button btn_order;
    int order_id;
    @Override
    protected String SetTitle() {
        return null;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_request_added;
    }

    @Override
    protected void init(View view) {

    }

    @Override
    public void onClick(View view) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume; a missing order_id gives 0 and a missing string gives null.
        Bundle bundle=getArguments();
        order_id=bundle.getInt("order_id");
        provider_id=bundle.getString("provider_id");
        provider_name=bundle.getString("provider_name");
        provider_phone=bundle.getString("provider_phone");
    }

    String provider_id,provider_name,provider_phone;
    /**
     * Relies on onResume having filled the fields first; the values are passed on exactly as they
     * were read.
     */
    @OnClick(R.id.btn_order) void Order(){
        Bundle bundle=new Bundle();
        bundle.putInt("order_id",order_id);
        bundle.putString("provider_id",provider_id);
        bundle.putString("provider_phone",provider_phone);
        bundle.putString("provider_name",provider_name);
        RequestsFragment fragment=new RequestsFragment();
        fragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction()
                .addToBackStack(RequestsFragment.class.getName())
                .replace(R.id.content,fragment).commit();
    }
}
