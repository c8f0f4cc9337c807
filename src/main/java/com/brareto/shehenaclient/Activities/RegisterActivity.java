package com.brareto.shehenaclient.Activities;

import android.app.Activity;
import android.content.Context;

public class RegisterActivity extends Activity {
    public static void starActivity(Context context) {
    }
}
