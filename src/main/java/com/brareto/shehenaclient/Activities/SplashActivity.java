package com.brareto.shehenaclient.Activities;

import android.content.res.Configuration;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.R;

import java.util.Locale;

/**
 * The launcher. Applies the stored language, as LoginActivity applies Arabic, so that the main
 * screen's drawer opens on the side its code expects; then opens MainActivity when logged in and
 * LoginActivity otherwise.
 */
public class SplashActivity extends ParentActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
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
        Locale locale = new Locale(globalPreferences.getLang());
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config, null);
        if (globalPreferences.getLoginStatus()) {
            MainActivity.starActivity(this);
        } else {
            LoginActivity.starActivity(this);
        }
        finish();
    }
}
