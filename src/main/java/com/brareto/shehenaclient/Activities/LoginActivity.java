/*
 * Signs a client in by phone and password. init switches the app resources to Arabic, reads the
 * saved Firebase registration id and wires the three clickable views. onResume and onPause
 * register and unregister a local receiver that re-reads the id once registration completes. A
 * click on the login button checks both fields, then posts phone, id, password and "android"
 * through Retrofit. Only a success reply for a "user" account is stored in globalPreferences, and
 * then MainActivity replaces this screen.
 */
package com.brareto.shehenaclient.Activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.FCM.NotificationUtils;
import com.brareto.shehenaclient.Models.UserLogin.UserLoginHeadResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends ParentActivity implements View.OnClickListener{
    @BindView(R.id.btn_log)
    Button btn_login;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.tv_no_account)
    TextView tv_no_account;
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.ed_password)
    EditText ed_password;
    /**
     * Built in init and registered only between onResume and onPause, so init must run before the
     * first onResume.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Last id read from the "ah_firebase" preferences, or null if none is stored; it is sent with
     * the login request as it is.
     */
    String regId;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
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
        Locale locale;
        // Forces Arabic resources whatever the device language; the login handler also saves "ar"
        // as the language after a successful sign-in.
        locale = new Locale("ar");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        // The same receiver gets both "registrationComplete" and "pushNotification" broadcasts,
        // but it acts only on the first: it subscribes to the "global" topic and refreshes regId.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // now subscribe to `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    displayFirebaseRegId();
                }
            }
        };
        // Reads the id now, so a login made before any registration broadcast still sends the
        // stored value.
        displayFirebaseRegId();

        btn_login.setOnClickListener(this);
        tv_forget_password.setOnClickListener(this);
        tv_no_account.setOnClickListener(this);

    }

    /**
     * Returns null when "regId" has not been saved yet.
     */
    private void displayFirebaseRegId() {
        // The file and key must match wherever the registration id is saved, or regId stays null.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE);
        regId = pref.getString("regId", null);
        Log.e("fire base", "Firebase reg id: " + regId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter("pushNotification"));
        NotificationUtils.clearNotifications(getApplicationContext());
    }

    @Override
    protected void onPause() {
        // One call removes the receiver from both filters registered in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }


    /**
     * The context must be an Activity, or the cast throws. CLEAR_TOP reuses an existing
     * LoginActivity in the task instead of stacking a new one.
     */
    public static void starActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == btn_login) {
            if (validationLogin()){
                // Trimming is used only for the emptiness check; the raw text, spaces included, is
                // sent.
                String phone = ed_phone.getText().toString();
                String password = ed_password.getText().toString();
                if (Util.isNetworkAvailable(this)) {
                    CustomeProgressDialog.onStart(this, getString(R.string.please_wait));
                    RetroWeb.getClient().create(ServiceApi.class).loginUser(phone, regId, password, "android").enqueue(new Callback<UserLoginHeadResponse>() {
                        @Override
                        public void onResponse(Call<UserLoginHeadResponse> call, Response<UserLoginHeadResponse> response) {
                            // The dialog is closed before any branch, so an error reply never
                            // leaves it open.
                            CustomeProgressDialog.onFinish();

                            // error responses carry no body
                            if (response.body() == null) {
                                toaster.makeToast(getString(R.string.SomeThingWentWrong));
                                return;
                            }

                            // Success is recognised only by an exact match on the server's Arabic
                            // message; any other message, including an error text, is shown to the
                            // user as is.
                            if (response.body().getMessage().equals("تم تسجيل الدخول")) {
                                // A valid login for a non-"user" account stores nothing and stays
                                // on this screen.
                                if (response.body().getData().getAccount_type().equals("user")) {
                                    Log.i("FCMMMMM", "" + regId);
                                    Log.i("id", "" + response.body().getData().getId());
                                    toaster.makeToast(response.body().getMessage());
                                    globalPreferences.storeLoginStatus(true);
                                    globalPreferences.setLang("ar");
                                    // The numeric id is stored as a string; MainActivity later
                                    // reads it back to request notifications.
                                    globalPreferences.storeUserId(String.valueOf(response.body().getData().getId()));
                                    globalPreferences.storeUserAddress(response.body().getData().getAddress());
                                    globalPreferences.storeUserAvatar(response.body().getData().getAvatar());
                                    globalPreferences.storeUserName(response.body().getData().getName());
                                    MainActivity.starActivity(LoginActivity.this);
                                    overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
                                    // Finishing removes this screen, so Back from MainActivity
                                    // does not return to the login form.
                                    finish();
                                } else {
                                    toaster.makeToast(getString(R.string.this_is_not_client_account));
                                }
                            } else {
                                toaster.makeToast(response.body().getMessage());

                            }

                        }

                        @Override
                        public void onFailure(Call<UserLoginHeadResponse> call, Throwable t) {
                            toaster.makeToast(getString(R.string.SomeThingWentWrong));
                            CustomeProgressDialog.onFinish();

                        }
                    });




                } else {
                    toaster.makeToast(getString(R.string.NoInternetConnection));

                }
            }

        }
        else if (view == tv_forget_password) {
            ForgetPassActivity.starActivity(this);


            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
        } else if (view == tv_no_account) {
            RegisterActivity.starActivity(this);
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
        }

    }
    private boolean validationLogin() {
        // Phone is checked first, so when both fields are empty only the phone field gets the
        // error and focus.
        if (!validatePhone()) {
            return false;
        }
        if (!validatePassword()) {
            return false;
        }
        return true;
    }
    private boolean validatePhone() {
        // A value of only spaces counts as empty.
        if (ed_phone.getText().toString().trim().isEmpty()) {
            ed_phone.setError(getString(R.string.enter_phone));
            Util.requestFocus(ed_phone, getWindow());
            return false;
        }
        return true;
    }
    private boolean validatePassword() {
        if (ed_password.getText().toString().trim().isEmpty()) {
            ed_password.setError(getString(R.string.enter_password));
            Util.requestFocus(ed_password, getWindow());
            return false;
        }
        return true;
    }
}
