package com.brareto.shehenaclient.Activities;

import android.app.Activity;

public class SplashActivity extends Activity {
}
