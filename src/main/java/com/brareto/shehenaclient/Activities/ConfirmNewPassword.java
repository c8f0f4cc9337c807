/*
 * Last step of password reset. It takes the user id from the "id" extra, checks the two typed
 * passwords, and sends the new password with that id. On status "1" it stores the returned user's
 * id, address, avatar and name, plus a logged-in flag, in globalPreferences, then opens
 * MainActivity and finishes. Any other status just toasts the server's message.
 */
package com.brareto.shehenaclient.Activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.Models.NewPassword.ChangePasswordModel;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmNewPassword extends ParentActivity {

    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ed_new_pass)
    EditText ed_new_pass;
    @BindView(R.id.ed_conf_new_pass)
    EditText ed_conf_new_pass;

    /**
     * id arrives from ConfirmationActivity's "id" extra; newPass and confNewPass hold the values
     * read on the last click.
     */
    String id; String newPass; String confNewPass; String phone;

    @Override
    protected boolean isEnableBack() {

        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.confirmation_new_password;
    }

    @Override
    protected boolean isFullScreen() {

        return false;
    }

    @Override
    protected boolean hideInputeType() {

        return false;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the extra is absent, and that null is then sent as the
        // id.
        id=getIntent().getStringExtra("id");
    }

    @OnClick(R.id.btn_sure)
    void Conf_Pass(){
        newPass=ed_new_pass.getText().toString();
        confNewPass=ed_conf_new_pass.getText().toString();
        // Length is checked before the match, so "12345" fails here whatever the confirmation
        // holds. "123456" against "123457" passes length and fails the match, with the error
        // placed on the confirmation field. Length counts characters, not only digits.
        if(newPass.length()<6){
            ed_new_pass.setError(getString(R.string.password_must_not_be_less_than_6_digit));
        }else if(!newPass.equals(confNewPass)){
            ed_conf_new_pass.setError(getString(R.string.different_two_oassword));
        }else {
            if (Util.isNetworkAvailable(this)) {

                // The second argument goes as null, and the password is re-read from the field,
                // which equals newPass at this point.
                RetroWeb.getClient().create(ServiceApi.class).getNewPassword(id,null, ed_new_pass.getText().toString())
                        .enqueue(new Callback<ChangePasswordModel>() {
                            @Override
                            public void onResponse(Call<ChangePasswordModel> call, Response<ChangePasswordModel> response) {
                                Util.onPrintLog(response.body());
                                CustomeProgressDialog.onFinish();
                                // error responses carry no body
                                if (response.body() == null) {
                                    toaster.makeToast(getString(R.string.SomeThingWentWrong));
                                    return;
                                }
                                // Status is compared as the string "1"; on success getData is read
                                // without a null check.
                                if (response.body().getStatus().equals("1")) {

                                    toaster.makeToast(response.body().getMessage());
                                    // String.valueOf turns the id into text whatever its type; for
                                    // example 42 becomes "42".
                                    globalPreferences.storeUserId(String.valueOf(response.body().getData().getUser_id()));
                                    globalPreferences.storeUserAddress(response.body().getData().getAddress());
                                    globalPreferences.storeUserAvatar(response.body().getData().getAvatar());
                                    globalPreferences.storeUserName(response.body().getData().getName());
                                    globalPreferences.storeLoginStatus(true);
                                    Intent intent = new Intent(ConfirmNewPassword.this, MainActivity.class);
                                    startActivity(intent);
                                    // Finishing removes this screen, so Back from MainActivity
                                    // does not return to the password form.
                                    finish();

                                } else {
                                    toaster.makeToast(response.body().getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Call<ChangePasswordModel> call, Throwable t) {
                                // Transport or parsing failures go to Util.handleException with
                                // this activity as context.
                                Util.handleException(ConfirmNewPassword.this, t);
                            }
                        });

            }

            else {
                // No request is made while offline.
                toaster.makeToast(getString(R.string.NoInternetConnection));
            }

        }
    }
}
