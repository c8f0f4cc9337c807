/*
 * Compares the code typed into ed_code with the "code" extra. On a match it opens
 * ConfirmNewPassword, passing the "id" extra along; a mismatch shows a long toast.
 */
package com.brareto.shehenaclient.Activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.R;

public class ConfirmationActivity extends ParentActivity {

    /**
     * Both values come from the extras that ForgetPassActivity puts on its intent.
     */
    String code; String userID;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.ed_code)
    EditText ed_code;


    @Override
    protected boolean isEnableBack() {

        return false;
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.activity_confirmation;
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
        code=getIntent().getStringExtra("code");
        userID=getIntent().getStringExtra("id");



    }

    @OnClick(R.id.btn_sure)
    void Sure(){
        // Exact string equality, so spaces or missing leading zeros fail. "4821" typed against
        // code "4821" matches. A null code never matches, because equals(null) is false.
        if (ed_code.getText().toString().equals(code)){
            Intent intent=new Intent(ConfirmationActivity.this,ConfirmNewPassword.class);
            intent.putExtra("id",userID);
            // This activity is not finished, so Back from ConfirmNewPassword returns here.
            startActivity(intent);
        }else {
            Toast.makeText(this,getString(R.string.confirm_code_is_false),Toast.LENGTH_LONG).show();
        }
    }
}
