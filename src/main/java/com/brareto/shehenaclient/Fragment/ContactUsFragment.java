/*
 * Sends a contact message from the logged-in user. onClick validates the title and then the
 * message. send checks the network and posts both with the stored user id. On status "1" the
 * fields are cleared; the server's message is shown as a toast in every reply.
 */
package com.brareto.shehenaclient.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.ContactUsResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a message with a title to the app's team; both fields are required.
 */
public class ContactUsFragment extends BaseFragment {
    EditText ed_title;
    EditText ed_message;
    Button btn_send;

    @Override
    protected int getViewId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.contact_us);
    }

    @Override
    protected void init(View view) {
        ed_title = view.findViewById(R.id.ed_title);
        ed_message = view.findViewById(R.id.ed_message);
        btn_send = view.findViewById(R.id.btn_send);
        btn_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The && stops at the first empty field, so only one error shows at a time: an empty title
        // is reported without checking the message.
        if (validate(ed_title, R.string.enter_title) && validate(ed_message, R.string.enter_message)) {
            send();
        }
    }

    /**
     * Whitespace-only text counts as empty. The field is marked and focused and false is returned.
     */
    private boolean validate(EditText field, int message) {
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(getString(message));
            Util.requestFocus(field, getActivity().getWindow());
            return false;
        }
        return true;
    }

    private void send() {
        // The network is checked only after validation has passed.
        if (!Util.isNetworkAvailable(getContext())) {
            toaster.makeToast(getString(R.string.NoInternetConnection));
            return;
        }
        // The title and message are sent as typed, not trimmed.
        RetroWeb.getClient().create(ServiceApi.class).contact_us(globalPreferences.getUserId(),
                ed_title.getText().toString(), ed_message.getText().toString()).enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                // Fields are cleared only on status "1"; the toast below shows the server's
                // message in both cases.
                if (response.body().getStatus().equals("1")) {
                    ed_title.setText("");
                    ed_message.setText("");
                }
                toaster.makeToast(response.body().getMessage());
            }

            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                Util.handleException(getActivity(), t);
            }
        });
    }
}
