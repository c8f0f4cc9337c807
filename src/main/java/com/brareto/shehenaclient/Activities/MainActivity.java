/*
 * Hosts the signed-in client screens: a content area for fragments, a navigation drawer and a
 * notification counter. init stores the drawer, title, fragment manager, counter and activity in
 * static fields, then opens either the home or the notifications fragment. It also starts the
 * notification count request. Home and the listed screens are named on the back stack by class
 * name, which lets onBackPressed pop straight back to home. Drawer side follows the saved
 * language, and reaching Back on the settings screen restarts the app from SplashActivity.
 */
package com.brareto.shehenaclient.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brareto.shehenaclient.Base.ParentActivity;
import com.brareto.shehenaclient.Fragment.AboutFragment;
import com.brareto.shehenaclient.Fragment.ArchiveFragment;
import com.brareto.shehenaclient.Fragment.ContactUsFragment;
import com.brareto.shehenaclient.Fragment.HomeFragment;
import com.brareto.shehenaclient.Fragment.NavigationFragment;
import com.brareto.shehenaclient.Fragment.NotificationFragment;
import com.brareto.shehenaclient.Fragment.ProfileFragment;
import com.brareto.shehenaclient.Fragment.RequestsFragment;
import com.brareto.shehenaclient.Fragment.SettingFragment;
import com.brareto.shehenaclient.Models.NotificationModelServices.NotificationModel;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends ParentActivity implements View.OnClickListener {
    /**
     * Static references are reassigned on each init, so they always point at the most recently
     * created MainActivity's views.
     */
    public static DrawerLayout drawerLayout;
    public static TextView tv_title;
    public static ImageView tv_image;
    @BindView(R.id.navigate)
    ImageView navigate;
    @BindView(R.id.iv_notification)
    ImageView iv_notification;

    NavigationFragment navigationFragment;
    public static FragmentManager fragmentManager;
    public static AppCompatActivity activity;
   public static TextView notification_count;
    /**
     * Last notification list size received, also written to notification_count.
     */
    int noti;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main;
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
        return false;
    }

    @Override
    protected void init() {
        notification_count=findViewById(R.id.notification_count);
        // Marks the user as logged in again here, as well as on the login success path.
        globalPreferences.storeLoginStatus(true);
        drawerLayout = findViewById(R.id.drawer_layout);
        fragmentManager = getSupportFragmentManager();
        tv_title = findViewById(R.id.tv_title);


        iv_notification.setOnClickListener(this);
        activity = this;
        getNotification();
        if (getIntent() != null) {
            Log.e("you are", "her 1");
            // An intent extra "state" of true opens the notifications list instead of home; a
            // missing extra counts as false.
            if (getIntent().getBooleanExtra("state", false)) {

                fragmentManager.beginTransaction().addToBackStack(NotificationFragment.class.getName())
                        .replace(R.id.content, new NotificationFragment()).commit();

            } else {
                // Named with HomeFragment's class name so onBackPressed can pop back to this
                // entry.
                fragmentManager.beginTransaction().addToBackStack(HomeFragment.class.getName())
                        .replace(R.id.content, new HomeFragment()).commit();
            }
        } else {
            fragmentManager.beginTransaction().addToBackStack(HomeFragment.class.getName())
                    .replace(R.id.content, new HomeFragment()).commit();
        }

        navigationFragment = new NavigationFragment();
        // The drawer fragment is not added to the back stack, so Back never removes it.
        fragmentManager.beginTransaction().replace(R.id.nav_view, navigationFragment).commit();

    }

    @OnClick(R.id.navigate)
    void OnNavigation() {
        // Only "en" opens the drawer from the left; any other saved language, Arabic included,
        // uses the right side.
        if (globalPreferences.getLang().equals("en")) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        } else {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            } else {
                drawerLayout.openDrawer(Gravity.RIGHT);
            }
        }
    }


    public static void starActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        if (view == iv_notification) {
            // This entry is named with MainActivity's class name, not the fragment's.
            getSupportFragmentManager().beginTransaction().addToBackStack(MainActivity.class.getName()).replace(R.id.content, new NotificationFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Assumes a fragment is in R.id.content; init always puts one there before Back can be
        // pressed.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        String fragmentTag = fragment.getClass().getName();
        // With the drawer open, on either side, Back only closes it.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT) || drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
            return;
        }
        // From home, Back closes the activity instead of popping the initial home entry, which
        // would leave an empty content area.
        if (fragment.getClass().getName().equals(HomeFragment.class.getName())) {
            finish();
        } else if (fragment.getClass().getName().equals(SettingFragment.class.getName())) {
            Intent intent = new Intent(this,SplashActivity.class);
            // CLEAR_TASK wipes the whole task, so the app restarts from the splash screen with no
            // older activities behind it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } else if (fragmentTag.equals(ProfileFragment.class.getName())
                || fragmentTag.equals(NotificationFragment.class.getName())
                || fragmentTag.equals(RequestsFragment.class.getName())
                || fragmentTag.equals(SettingFragment.class.getName())
                || fragmentTag.equals(ArchiveFragment.class.getName())
                || fragmentTag.equals(ContactUsFragment.class.getName())
                || fragmentTag.equals(AboutFragment.class.getName())) {

            // top-level screens return straight to home
            fragmentManager.popBackStack(HomeFragment.class.getName(), 0);
        } else {
            super.onBackPressed();
        }
    }



    public void onResetActivity() {
        // Unlike the settings branch of onBackPressed, this does not finish the activity itself.
        Intent intent = new Intent(this,SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }


    public void getNotification() {
        RetroWeb.getClient().create(ServiceApi.class).notifications(globalPreferences.getUserId(),globalPreferences.getLang()).enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                if (response.body() != null) {
                    // The counter changes only for a non-null body with status "1"; otherwise the
                    // previous text stays.
                    if (response.body().getStatus().equals("1")) {

                        if (response.body().getData().size()!=0) {
                            // The count is the list size, so an empty list shows 0, the same as a
                            // list with no items.
                            noti = response.body().getData().size();
                            notification_count.setText(""+noti);
                        }else {
                            noti = response.body().getData().size();
                            notification_count.setText(""+noti);

                        }

                    }

                }


            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                toaster.makeToast("error notiii");
            }
        });
    }
}
