/*
 * Shared setup for the app's activities: onCreate applies the window flags the subclass asks for
 * and sets its layout. It then binds the views, creates the preferences and toaster helpers and
 * finally calls init. Subclasses answer the four flag and layout methods and do their own setup in
 * init.
 */
package com.brareto.shehenaclient.Base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brareto.shehenaclient.Utils.GlobalPreferences;
import com.brareto.shehenaclient.Widget.Toaster;

/**
 * Base of every screen: sets the layout from getLayoutResource, applies the full-screen and
 * soft-input flags, binds the views, then calls init.
 */
public abstract class ParentActivity extends AppCompatActivity {
    protected GlobalPreferences globalPreferences;
    protected Toaster toaster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are applied before the content view is set.
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideInputeType()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        setContentView(getLayoutResource());
        // Binding must follow setContentView, because the views exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
        // Created before init so that every subclass's init can read preferences and show toasts.
        globalPreferences = new GlobalPreferences(this);
        toaster = new Toaster(this);
        init();
    }

    /**
     * Declared for each subclass but not read in this class.
     */
    protected abstract boolean isEnableBack();

    protected abstract int getLayoutResource();

    protected abstract boolean isFullScreen();

    protected abstract boolean hideInputeType();

    protected abstract void init();
}
