/*
 * Shared setup for the content screens: onCreateView inflates the layout given by getViewId and
 * binds views. It stores the saved state and creates the preferences and toaster helpers. It then
 * calls init and finally writes SetTitle into MainActivity's static title view. Subclasses supply
 * the three abstract methods and handle clicks through onClick.
 */
package com.brareto.shehenaclient.Base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Utils.GlobalPreferences;
import com.brareto.shehenaclient.Widget.Toaster;

/**
 * Base of every screen shown in MainActivity: inflates getViewId, binds the views, runs init and
 * then puts SetTitle into the main screen's title.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected GlobalPreferences globalPreferences;
    protected Toaster toaster;
    protected Bundle savedInstanceState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        ButterKnife.bind(this, view);
        // Kept for subclasses; it is null on a first creation.
        this.savedInstanceState = savedInstanceState;
        // Created before init so that subclasses can use preferences and toasts inside init.
        globalPreferences = new GlobalPreferences(getActivity());
        toaster = new Toaster(getActivity());
        init(view);
        // SetTitle runs after init, so a title can depend on state that init sets, as
        // DriverInfoFragment's does. The step is skipped while the static title view is null.
        if (MainActivity.tv_title != null) {
            MainActivity.tv_title.setText(SetTitle());
        }
        return view;
    }

    protected abstract int getViewId();

    protected abstract String SetTitle();

    protected abstract void init(View view);
}
