/*
 * Starts password recovery from a phone number. After a length check and a network check it shows
 * a progress dialog and sends the phone number and the stored language. A reply with value "1" and
 * account type "user" passes the returned code and user id as extras to ConfirmationActivity and
 * finishes. Every other reply, including a null body, shows a toast.
 */
package com.brareto.shehenaclient.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.Models.ForgetPasswordModel;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.CustomeProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPassActivity extends ParentActivity implements View.OnClickListener {
    @BindView(R.id.ed_phone)
    EditText ed_phone;
    @BindView(R.id.btn_restore)
    Button btn_restore;
    /**
     * Only code is assigned here; it holds the server's code as text before it goes into the
     * extra.
     */
    String value; String key; String code; String msg;





    @Override
    protected boolean isEnableBack() {

        return false;
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.activity_restore_password;
    }

    @Override
    protected boolean isFullScreen() {

        return true;
    }

    @Override
    protected boolean hideInputeType() {

        return false;
    }

    @Override
    protected void init() {
    }


    @OnClick(R.id.btn_restore)
    void Restore(){

        // Validation is just the phone check; failing it leaves an error on the field and sends
        // nothing.
        if (validationRestore()){
            if (Util.isNetworkAvailable(this)) {

                // The dialog opens before the call is queued and is closed in both callbacks.
                CustomeProgressDialog.onStart(this, getString(R.string.please_wait));

                RetroWeb.getClient().create(ServiceApi.class).forgetPasswordPhone(ed_phone.getText().toString(),
                        globalPreferences.getLang())
                        .enqueue(new Callback<ForgetPasswordModel>() {
                            @Override
                            public void onResponse(Call<ForgetPasswordModel> call, Response<ForgetPasswordModel> response) {

                                Util.onPrintLog(response.body());
                                // Closing the dialog before any branch means every reply path
                                // dismisses it.
                                CustomeProgressDialog.onFinish();

                                if(response.body() != null){
                                    // Value "1" marks a known phone; other values fall through to
                                    // the enter_phone toast.
                                    if (response.body().getValue().equals("1")){
                                        // Only accounts of type "user" continue; other types get
                                        // the not-client toast.
                                        if (response.body().getAccount_type().equals("user")){
                                            // The empty-string concatenation turns any code type
                                            // into text, for example 4821 into "4821", and a null
                                            // code into "null".
                                            code=""+response.body().getCode();
                                            Intent intent=new Intent(ForgetPassActivity.this,ConfirmationActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("code",code);
                                            intent.putExtra("id",response.body().getUser_id());
                                            overridePendingTransition(R.anim.enter_from_left,R.anim.exit_out_right);
                                            startActivity(intent);
                                            // Finishing means Back from the confirmation screen
                                            // skips this form.
                                            finish();
                                        }else {
                                            toaster.makeToast(getString(R.string.this_is_not_client_account));
                                        }
                                    }else {
                                        toaster.makeToast(getString(R.string.enter_phone));
                                    }
                                }else {
                                    // A null body, such as from a non-2xx reply, gets the same
                                    // toast as an unknown phone.
                                    toaster.makeToast(getString(R.string.enter_phone));
                                }

                            }

                            @Override
                            public void onFailure(Call<ForgetPasswordModel> call, Throwable t) {

                                // The dialog must be closed here too, or it would stay up after a
                                // failed call.
                                CustomeProgressDialog.onFinish();
                                Util.handleException(ForgetPassActivity.this, t);
                            }
                        });
            }
            else {
                toaster.makeToast(getString(R.string.NoInternetConnection));
            }
        }
    }

    /**
     * Returns validatePhone's result unchanged.
     */
    private boolean validationRestore(){
        if (!validatePhone()){
            return false;
        }
        else{
            return true;
        }
    }

    private boolean validatePhone() {
        // Fewer than 10 characters fails. "050123456" (9 characters) is rejected; any characters
        // count, not only digits.
        if (ed_phone.getText().toString().length() < 10){
            ed_phone.setError(getString(R.string.phone_must_not_be_less_than_10_numbers));
            // Focus moves to the field so the error message is visible.
            Util.requestFocus(ed_phone, getWindow());
            return false;

        }else {


            return true;
        }
    }


    /**
     * Starts with no intent flags. The cast requires an Activity context.
     */
    public static void starActivity(Context context) {
        Intent mIntent = new Intent(context, ForgetPassActivity.class);

        ((Activity) context).startActivity(mIntent);
    }

    /**
     * Restore clicks arrive through the binding's listener, not through this method.
     */
    @Override
    public void onClick(View view) {

    }

}
