/*
 * Lets the user cancel an order by picking a reason from a spinner and typing notes; confirming
 * sends both, with the user and order ids, to the server. init fills the spinner from three string
 * resources and records each selection, and onResume reads order and provider details from the
 * arguments. Sure checks the notes and calls getAddRefused, which keeps a progress dialog up while
 * the request runs. A status of "1" opens CancelDoneFragment with the same five details. Any other
 * status returns home with a message.
 */
package com.brareto.shehenaclient.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.RefusedOrderModel;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancleRequestFragment extends BaseFragment {


    String refuserOrder_id;
    String order_id;
    String provider_id;
    String provider_name;
    String provider_phone;
    String provider_avatar;


    @BindView(R.id.sp_cancel)
    Spinner sp_cancel;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ed_notes)
    EditText ed_notes;


    /**
     * Working copy of the reason texts, emptied before each fill so a repeated init does not
     * append a second set.
     */
    ArrayList<String> reason = new ArrayList<>();

    String[] spinnerItemsForCategories;
    /**
     * Overwritten by the spinner listener on each selection, and sent as the reason in
     * getAddRefused.
     */
    String selected_reason = "";
    String notes = "";

    @Override
    protected void init(View view) {
        getReasons();
    }

    @Override
    protected String SetTitle() {

        return getString(R.string.cancel_request);
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle bundle = getArguments();
        order_id = bundle.getString("order_id");
        provider_id = bundle.getString("provider_id");
        provider_name = bundle.getString("provider_name");
        provider_phone = bundle.getString("provider_phone");
        provider_avatar = bundle.getString("provider_avatar");


    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_cancel_request;
    }

    @Override
    public void onClick(View v) {

    }

    /*validation notes*/
    private boolean validateNotes() {
        // Trimming makes notes of only spaces count as empty; the error is set on the field and
        // focus moves to it.
        if (ed_notes.getText().toString().trim().isEmpty()) {
            ed_notes.setError(getString(R.string.enter_notes));
            Util.requestFocus(ed_notes, getActivity().getWindow());
            return false;
        }
        else {
            return true;
        }
    }

    @OnClick(R.id.btn_sure)
    void Sure() {
        // The request goes out only when notes are present, and the log line runs right after it
        // is enqueued, before any answer.
        if (validateNotes()){
            getAddRefused();
            Log.e("data",globalPreferences.getUserId() +"  "+
                    order_id  +"  "+  selected_reason +"  "+
                    ed_notes.getText().toString());
        }
    }


    public void getAddRefused() {
        // The dialog is closed on every path of both callbacks: the missing body, either status
        // branch, and onFailure.
        CustomeProgressDialog.onStart(getActivity(), getString(R.string.please_wait));
        RetroWeb.getClient().create(ServiceApi.class).getRefusedOrder(
                globalPreferences.getUserId(),
                order_id,  selected_reason ,  ed_notes.getText().toString()
        ).enqueue(new Callback<RefusedOrderModel>() {
            @Override
            public void onResponse(Call<RefusedOrderModel> call, Response<RefusedOrderModel> response) {
                Util.onPrintLog(response.body());
                // error responses carry no body
                if (response.body() == null) {
                    CustomeProgressDialog.onFinish();
                    toaster.makeToast(getString(R.string.SomeThingWentWrong));
                    return;
                }
                // Only the exact string "1" leads to CancelDoneFragment, and "0", "2" or any other
                // value takes the else branch.
                if (response.body().getStatus().equals("1")) {
                    // The details read in onResume are passed on unchanged, so the next screen can
                    // offer to rate the same provider.
                    Bundle bundle = new Bundle();
                    bundle.putString("provider_phone",provider_phone);
                    bundle.putString("provider_id",provider_id);
                    bundle.putString("provider_name",provider_name);
                    bundle.putString("order_id", order_id);
                    bundle.putString("provider_avatar",provider_avatar);

                    CancelDoneFragment cancelDoneFragment = new CancelDoneFragment();
                    cancelDoneFragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .addToBackStack(CancelDoneFragment.class.getName()).replace(R.id.content, cancelDoneFragment).commit();
                }
                else {
                    // The message is shown first, and then a fresh HomeFragment replaces this
                    // screen on the back stack.
                    toaster.makeToast( getString(R.string.providerCancel));
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .addToBackStack(HomeFragment.class.getName()).replace(R.id.content,new HomeFragment()).commit();
                }
                CustomeProgressDialog.onFinish();
            }

            @Override
            public void onFailure(Call<RefusedOrderModel> call, Throwable t) {
                // A network failure closes the dialog and logs it, but shows nothing to the user
                // and leaves the screen as it was.
                CustomeProgressDialog.onFinish();
                Log.i("OnFailure", "getRefusedOrder in CancleRequestFragment");

            }
        });
    }

    /* Inital spinner data */
    public void SetSpinnerReason() {
        // Each reason string is shown with the platform's dropdown item layout, so
        // spinnerItemsForCategories must be filled before this call.
        ArrayAdapter<String> reasonsAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerItemsForCategories);
        sp_cancel.setAdapter(reasonsAdapter);
    }

    public void getReasons() {
        List<String> reasons;
        reasons = new ArrayList<>();
        reasons.add(getString(R.string.reason1));
        reasons.add(getString(R.string.reason2));
        reasons.add(getString(R.string.reason3));
        // The view is made again when the screen comes back from the back stack.
        reason.clear();

        for (int i = 0; i < reasons.size(); i++) {
            reason.add(reasons.get(i).toString());

        }
        // The array is sized to the list so toArray fills it in place; with three reasons it holds
        // three entries in resource order.
        spinnerItemsForCategories = new String[reason.size()];
        spinnerItemsForCategories = reason.toArray(spinnerItemsForCategories);
        SetSpinnerReason();

        // Each selection overwrites selected_reason with the chosen item's text, which is the
        // value getAddRefused sends.
        sp_cancel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected_reason = sp_cancel.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
