/*
 * Runs the settings screen, which keeps the notification on/off flag and the app language in
 * globalPreferences and sends both to the server. The switch and the spinner write to preferences
 * as soon as the user changes them, and onResume reloads the switch from the stored value. The
 * save button sends the user id, language and notification values that are stored at that moment.
 * A reply with status "1" starts the app again from SplashActivity in a cleared task.
 */
package com.brareto.shehenaclient.Fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Activities.SplashActivity;
import com.brareto.shehenaclient.Base.BaseFragment;
import com.brareto.shehenaclient.Models.SettingNotificationChangeResponse;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingFragment extends BaseFragment {
    @BindView(R.id.sp_language)
    Spinner sp_language;
    @BindView(R.id.toggle)
    Switch toggle;

    @Override
    public void onResume() {
        super.onResume();

        // Only the stored string "1" turns the switch on; "0" or any other value leaves it off.
        if(globalPreferences.getNotification().equals("1")){
            toggle.setChecked(true);
        }else {
            toggle.setChecked(false);
        }
    }

    @Override
    protected void init(View view) {

        // Each flip is written to preferences at once as "1" or "0". The server learns of it only
        // when save is pressed.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    globalPreferences.storeNotification("1");
                }else{
                    globalPreferences.storeNotification("0");
                }
            }
        });

        // Entries come from R.array.language. The listener below tells languages apart only by
        // whether the label contains "English".
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.language, android.R.layout.simple_spinner_item); adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_language.setAdapter(adapter);
        // Opens on the stored language (English is the second entry), so the first selection
        // reported below keeps it.
        sp_language.setSelection(globalPreferences.getLang().equals("en") ? 1 : 0);
        sp_language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String lang = (String) adapterView.getItemAtPosition(i);
                Log.i("lang",lang);
               // The label text is checked, not the position. Any label without "English" is
               // stored as "ar".
               if (lang.contains("English")){
                   if (!globalPreferences.getLang().equals("en")){
                       globalPreferences.setLang("en");
                   }
               }else {
                   if (!globalPreferences.getLang().equals("ar")){
                       globalPreferences.setLang("ar");
                   }
               }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected String SetTitle() {
        return getString(R.string.settings);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity in the current task, this screen
     * included, so the app opens again from the splash screen with nothing to go back to.
     */
    public void onResetActivity() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The request takes its values from preferences, not from the widgets, and relies on the
     * listeners in init having already stored any change. With no network, no request is made and
     * only a toast is shown.
     */
    @OnClick(R.id.btn_saveSettings)
    void saveChanges()
    {
        if(Util.isNetworkAvailable(getContext())) {
            RetroWeb.getClient().create(ServiceApi.class).settings(globalPreferences.getUserId(),
                    globalPreferences.getLang(),
                    globalPreferences.getNotification())
                    .enqueue(new Callback<SettingNotificationChangeResponse>() {
                        @Override
                        public void onResponse(Call<SettingNotificationChangeResponse> call, Response<SettingNotificationChangeResponse> response) {
                            // Status "1" is success. Only then is the app restarted; otherwise,
                            // an error answer with no body included, the screen stays open.
                            if(response.body() != null && response.body().getStatus().equals("1"))
                            {
                                toaster.makeToast(getString(R.string.SettingsSuccessfulyUpdated));
                                onResetActivity();
                            }else
                                {
                                toaster.makeToast(getString(R.string.SettingsNotSuccessfulyUpdated));

                            }
                        }

                        // A transport failure, such as a timeout or no route, only shows a generic
                        // toast. The screen and the stored values stay as they are.
                        @Override
                        public void onFailure(Call<SettingNotificationChangeResponse> call, Throwable t) {
                            toaster.makeToast(getString(R.string.SomeThingWentWrong));
                        }
                    });
        }else{
            toaster.makeToast(getString(R.string.NoInternetConnection));
        }
    }
}
