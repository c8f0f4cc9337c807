/*
 * Collects the sign-up fields and creates a client account on the server. A tap on the address
 * field opens MapsActivity2 for a result. onActivityResult takes the text from the "location"
 * extra and the coordinates from MapsActivity2's static fields. The register button validates the
 * form, checks the network and calls register. register sends the fields, the coordinates and the
 * stored push token. On status "1" it saves the session in GlobalPreferences and moves to
 * MainActivity.
 */
package com.brareto.shehenaclient.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.Models.UserRegisteration.UserRegisterationHeaderResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Constant;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers a client account with its address picked on the map. A registered client is logged in
 * as LoginActivity logs one in.
 */
public class RegisterActivity extends ParentActivity implements View.OnClickListener {
    EditText ed_name, ed_email, ed_phone, ed_password, ed_address;
    /**
     * Empty until a map location comes back; if the user never picks one, empty strings are sent.
     * The address itself is not validated.
     */
    String lat = "", lng = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isEnableBack() {
        return false;
    }

    @Override
    protected boolean hideInputeType() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void init() {
        ed_name = findViewById(R.id.ed_name);
        ed_email = findViewById(R.id.ed_email);
        ed_phone = findViewById(R.id.ed_phone);
        ed_password = findViewById(R.id.ed_password);
        ed_address = findViewById(R.id.ed_address);
        // The address EditText works as a button that opens the map picker instead of taking typed
        // text.
        ed_address.setOnClickListener(this);
        findViewById(R.id.tv_terms).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws a
     * ClassCastException.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Any click that is neither the address field nor the terms link is the register button,
        // which then goes through validation.
        if (view.getId() == R.id.ed_address) {
            startActivityForResult(new Intent(this, MapsActivity2.class), Constant.RequestCode.GETLOCATION);
        } else if (view.getId() == R.id.tv_terms) {
            ConditionActivity.starActivity(this);
        } else if (validationRegister()) {
            if (Util.isNetworkAvailable(this)) {
                register();
            } else {
                toaster.makeToast(getString(R.string.NoInternetConnection));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the previous address and coordinates as
        // they were.
        if (requestCode == Constant.RequestCode.GETLOCATION && resultCode == RESULT_OK && data != null) {
            ed_address.setText(data.getStringExtra("location"));
            // The coordinates are not in the result intent; they are read from the statics
            // MapsActivity2 set just before finishing.
            lat = MapsActivity2.la;
            lng = MapsActivity2.lo;
        }
    }

    private void register() {
        CustomeProgressDialog.onStart(this, getString(R.string.please_wait));
        // The token saved by the messaging service under "regId"; it is null if no token has been
        // received yet, and null is sent as it is.
        String regId = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE).getString("regId", null);
        // Argument order is name, email, password, address, latitude, longitude, phone, then a
        // null, the token and the platform string "android".
        RetroWeb.getClient().create(ServiceApi.class).registUser(ed_name.getText().toString(),
                ed_email.getText().toString(), ed_password.getText().toString(), ed_address.getText().toString(),
                lat, lng, ed_phone.getText().toString(), null, regId, "android")
                .enqueue(new Callback<UserRegisterationHeaderResponse>() {
                    @Override
                    public void onResponse(Call<UserRegisterationHeaderResponse> call, Response<UserRegisterationHeaderResponse> response) {
                        CustomeProgressDialog.onFinish();
                        // A null body covers both an unsuccessful HTTP status and a body that
                        // could not be parsed.
                        if (response.body() == null) {
                            toaster.makeToast(getString(R.string.SomeThingWentWrong));
                        } else if (response.body().getStatus().equals("1")) {
                            globalPreferences.storeLoginStatus(true);
                            // The language is set to "ar" after registration, whatever it was
                            // before.
                            globalPreferences.setLang("ar");
                            globalPreferences.storeUserId(String.valueOf(response.body().getData().getId()));
                            globalPreferences.storeUserAddress(response.body().getData().getAddress());
                            globalPreferences.storeUserAvatar(response.body().getData().getAvatar());
                            globalPreferences.storeUserName(response.body().getData().getName());
                            // This screen finishes so that back from the main screen does not
                            // return to the form.
                            MainActivity.starActivity(RegisterActivity.this);
                            finish();
                        } else {
                            toaster.makeToast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<UserRegisterationHeaderResponse> call, Throwable t) {
                        CustomeProgressDialog.onFinish();
                        Util.handleException(RegisterActivity.this, t);
                    }
                });
    }

    /**
     * Stops at the first field in error: name, phone, email, then password.
     */
    private boolean validationRegister() {
        String email = ed_email.getText().toString().trim();
        if (ed_name.getText().toString().trim().isEmpty()) {
            return refuse(ed_name, R.string.enter_name);
        } else if (ed_phone.getText().length() < 10) {
            return refuse(ed_phone, R.string.phone_must_not_be_less_than_10_numbers);
        } else if (email.isEmpty()) {
            return refuse(ed_email, R.string.enter_email);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return refuse(ed_email, R.string.email_formate);
        } else if (ed_password.getText().length() < 6) {
            // Six characters is the minimum: "abc123" passes, "abc12" is refused.
            return refuse(ed_password, R.string.password_must_not_be_less_than_6_digit);
        }
        return true;
    }

    /**
     * Marks the field, moves focus to it and always returns false, so validation can return its
     * result directly.
     */
    private boolean refuse(EditText field, int message) {
        field.setError(getString(message));
        Util.requestFocus(field, getWindow());
        return false;
    }
}
