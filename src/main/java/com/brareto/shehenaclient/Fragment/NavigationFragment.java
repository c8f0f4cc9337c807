/*
 * Builds the drawer's ten rows and handles the NavigationActionListner callbacks, with this
 * fragment passed to NavigationDrawerAdapter as the listener. Eight callbacks each create a new
 * screen fragment and hand it to open, which replaces the R.id.content container and records the
 * change on the back stack under the fragment's class name. Share opens the system chooser with a
 * plain-text message. Logout calls GlobalPreferences.LogOut, starts LoginActivity and finishes the
 * current activity.
 */
package com.brareto.shehenaclient.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brareto.shehenaclient.Activities.LoginActivity;
import com.brareto.shehenaclient.Adapter.NavigationDrawerAdapter;
import com.brareto.shehenaclient.Listners.NavigationActionListner;
import com.brareto.shehenaclient.Models.MenuModel;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.GlobalPreferences;

import java.util.ArrayList;

/**
 * The drawer menu. Its rows follow NavigationDrawerAdapter's order; each screen replaces the main
 * content on the back stack, as MainActivity opens them. It sets no title, so it is no BaseFragment.
 */
public class NavigationFragment extends Fragment implements NavigationActionListner {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast to RecyclerView, so fragment_navigation must have a
        // RecyclerView as its root view.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_navigation, container, false);
        // Every row is built with an empty number string, so none of them carries a badge value
        // from here.
        ArrayList<MenuModel> items = new ArrayList<>();
        items.add(new MenuModel(getString(R.string.main), R.drawable.ic_home, ""));
        items.add(new MenuModel(getString(R.string.nav_profile), R.drawable.ic_profile, ""));
        items.add(new MenuModel(getString(R.string.notifications), R.drawable.ic_notifications, ""));
        items.add(new MenuModel(getString(R.string.orders), R.drawable.ic_requests, ""));
        items.add(new MenuModel(getString(R.string.archive), R.drawable.ic_archive, ""));
        items.add(new MenuModel(getString(R.string.settings), R.drawable.ic_settings, ""));
        items.add(new MenuModel(getString(R.string.about_app), R.drawable.ic_about, ""));
        items.add(new MenuModel(getString(R.string.share), R.drawable.ic_share, ""));
        items.add(new MenuModel(getString(R.string.contact_us), R.drawable.ic_contact, ""));
        items.add(new MenuModel(getString(R.string.logout), R.drawable.ic_logout, ""));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast needs the host activity to be an AppCompatActivity.
        recyclerView.setAdapter(new NavigationDrawerAdapter((AppCompatActivity) getActivity(), items, this));
        return recyclerView;
    }

    /**
     * Each call commits a new transaction, so repeated taps stack repeated entries: Home, then
     * Home again, leaves two back-stack entries, which back pops one at a time.
     */
    private void open(Fragment fragment) {
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(fragment.getClass().getName())
                .replace(R.id.content, fragment).commit();
    }

    @Override
    public void home() {
        open(new HomeFragment());
    }

    @Override
    public void onProfile() {
        open(new ProfileFragment());
    }

    @Override
    public void onNotification() {
        open(new NotificationFragment());
    }

    @Override
    public void onRequestes() {
        open(new RequestsFragment());
    }

    @Override
    public void Archive() {
        open(new ArchiveFragment());
    }

    @Override
    public void onSettings() {
        open(new SettingFragment());
    }

    @Override
    public void onAbout() {
        open(new AboutFragment());
    }

    @Override
    public void ContactUs() {
        open(new ContactUsFragment());
    }

    @Override
    public void onShare() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
        // createChooser asks the user to pick a target each time, with the share label as the
        // chooser's title.
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void onLogout() {
        // LogOut runs before LoginActivity starts, and finish then drops the current activity so
        // that back cannot return to it.
        new GlobalPreferences(getActivity()).LogOut();
        LoginActivity.starActivity(getActivity());
        getActivity().finish();
    }
}
