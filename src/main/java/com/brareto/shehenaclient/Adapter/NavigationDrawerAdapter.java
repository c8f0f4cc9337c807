/*
 * Shows the navigation drawer menu: each row has a name, an image loaded by Picasso, and a count
 * badge shown only when the item has a number. A tap first closes the drawer on the side that
 * matches the saved language. It then calls one listener method chosen by the row's position, so
 * the order of items given to the constructor must match that mapping.
 */
package com.brareto.shehenaclient.Adapter;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Listners.NavigationActionListner;
import com.brareto.shehenaclient.Models.MenuModel;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.GlobalPreferences;
import com.brareto.shehenaclient.Widget.Toaster;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {

/**
 * Holds a menu row's name, picture and badge views, looked up once for each inflated row.
 */
public class ViewHolder extends RecyclerView.ViewHolder
 {


     TextView tv_nav_name,tv_number;
     ImageView iv_nav_pic;

     public ViewHolder(View view){
         super(view);

         tv_nav_name = view.findViewById(R.id.tv_nav_name);
         iv_nav_pic = view.findViewById(R.id.iv_nav_pic);
         tv_number = view.findViewById(R.id.tv_number);
     }
}




    /**
     * Supplied by the caller; its index order decides which action each row triggers.
     */
    ArrayList<MenuModel> navigationItem;
    Toaster toaster;
    NavigationActionListner navigationActionListner;
    GlobalPreferences globalPreferences;
    AppCompatActivity context;

    public NavigationDrawerAdapter(AppCompatActivity context, ArrayList<MenuModel> navigationItem, NavigationActionListner navigationActionListner) {
        this.context = context;
        this.navigationItem = navigationItem;
        // Read on every tap to decide which edge the drawer closes from.
        globalPreferences = new GlobalPreferences(context);
        this.navigationActionListner = navigationActionListner;


    }

    @Override
    public NavigationDrawerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_menu_row_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NavigationDrawerAdapter.ViewHolder holder, final int position) {
        toaster = new Toaster(context);
        holder.tv_nav_name.setText(navigationItem.get(position).getName());
        Picasso.with(context).load(navigationItem.get(position).getImage_id()).into(holder.iv_nav_pic);

        //number of request notifications
        if (navigationItem.get(position).getNumber() != null && !navigationItem.get(position).getNumber().equals("")) {
            holder.tv_number.setText(navigationItem.get(position).getNumber());
            holder.tv_number.setVisibility(View.VISIBLE);
        } else {
            holder.tv_number.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The drawer closes before the chosen action runs, whatever that action is.
                drawerOpenClose();
                // Uses the position captured at bind: 0 home, 1 profile, 2 notifications, 3
                // requests, 4 archive, 5 settings, 6 about, 7 share, 8 contact, 9 logout. Any
                // position of 10 or more only closes the drawer.
                if (position == 0) {
                    navigationActionListner.home();
                } else if (position == 1) {
                    navigationActionListner.onProfile();
                } else if (position == 2) {
                    navigationActionListner.onNotification();
                } else if (position == 3) {
                    navigationActionListner.onRequestes();
                } else if (position == 4) {
                    navigationActionListner.Archive();
                } else if (position == 5) {
                    navigationActionListner.onSettings();
                } else if (position == 6) {
                    navigationActionListner.onAbout();
                } else if (position == 7) {
                    navigationActionListner.onShare();
                } else if (position == 8) {
                    navigationActionListner.ContactUs();
                } else if (position == 9) {
                    navigationActionListner.onLogout();
                }
            }

        });


    }


    @Override
    public int getItemCount() {
        return navigationItem.size();
    }


    /**
     * The codes "ar" and "fa" close the drawer at Gravity.RIGHT; any other language, such as "en",
     * closes it at Gravity.LEFT. MainActivity.drawerLayout must already be set when a row is
     * tapped.
     */
    public void drawerOpenClose() {
        if (globalPreferences.getLang().equals("ar") || globalPreferences.getLang().equals("fa")) {
            MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            MainActivity.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }


}
