/*
 * Fills one current order's screen from the arguments Bundle: init sets the order number, provider
 * name and avatar, then adds one checkbox per process step. The call button checks CALL_PHONE
 * first and either dials the provider at once or asks for the permission, dialing from
 * onRequestPermissionsResult once it is granted. The cancel button copies the order and provider
 * strings into a new Bundle for CancleRequestFragment, which replaces this screen on the back
 * stack.
 */
package com.brareto.shehenaclient.Fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.CurrentOrdersAndArchive.CurrentOrdersProcessResponse;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Constant;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A current order's progress: its number, its provider and its steps with those done checked.
 * The provider can be called, and the order cancelled.
 */
public class FragmentOrderNumberFragment extends BaseFragment {
    /**
     * Arguments kept from init so that onClick and call can read the order and provider values
     * later; init must run before either of them.
     */
    Bundle args;

    @Override
    protected int getViewId() {
        return R.layout.fragment_order_number;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.orders);
    }

    @Override
    protected void init(View view) {
        args = getArguments();
        ((TextView) view.findViewById(R.id.tv_order_num)).setText(args.getString("order_num"));
        ((TextView) view.findViewById(R.id.tv_name)).setText(args.getString("provider_name"));
        // Glide loads the avatar from the provider_avatar string into the photo view without
        // blocking the caller.
        Glide.with(getContext()).load(args.getString("provider_avatar")).into((ImageView) view.findViewById(R.id.cv_photo));
        LinearLayout ll_steps = view.findViewById(R.id.ll_steps);
        // The steps arrive as a Serializable ArrayList under the key "array", which is why
        // CurrentOrdersProcessResponse implements Serializable.
        ArrayList<CurrentOrdersProcessResponse> steps = (ArrayList<CurrentOrdersProcessResponse>) args.getSerializable("array");
        for (CurrentOrdersProcessResponse step : steps) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(step.getName());
            checkBox.setChecked(step.isDone());
            // Disabled so the user can see progress but not tick steps; the checked state only
            // mirrors isDone.
            checkBox.setEnabled(false);
            ll_steps.addView(checkBox);
        }
        view.findViewById(R.id.btn_call).setOnClickListener(this);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_call) {
            // ACTION_CALL dials without asking the user and needs CALL_PHONE at run time, so the
            // grant is checked before call runs.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, matched there by the same request code.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, Constant.RequestCode.Call);
            } else {
                call();
            }
        } else {
            // Only the call and cancel buttons get this listener in init, so every other click
            // reaching here is the cancel button.
            Bundle bundle = new Bundle();
            bundle.putString("order_id", args.getString("order_id"));
            bundle.putString("provider_id", args.getString("provider_id"));
            bundle.putString("provider_name", args.getString("provider_name"));
            bundle.putString("provider_phone", args.getString("provider_phone"));
            bundle.putString("provider_avatar", args.getString("provider_avatar"));
            CancleRequestFragment fragment = new CancleRequestFragment();
            fragment.setArguments(bundle);
            // addToBackStack lets the back button return from the cancel screen to this order.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .addToBackStack(CancleRequestFragment.class.getName()).replace(R.id.content, fragment).commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array means the request was interrupted; an empty or denied result
        // leaves the call unmade.
        if (requestCode == Constant.RequestCode.Call && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    private void call() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + args.getString("provider_phone"))));
    }
}
