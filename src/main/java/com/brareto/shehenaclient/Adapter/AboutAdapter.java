/*
 * Shows one row per social-network entry, each an image button whose picture Picasso loads from
 * the entry's image address. Tapping a button sends the entry's URL to the system as a view
 * intent, started from the activity held statically by MainActivity. Only five recognised network
 * names do anything on a tap.
 */
package com.brareto.shehenaclient.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Models.AboutModel.AllSocial;
import com.brareto.shehenaclient.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ViewHolder> {
    /**
     * This field is static, so each new adapter replaces the context seen by every instance;
     * Picasso and the animation loader both read it.
     */
    public static Context context;
    /**
     * Highest position animated so far by setAnimation; the starting value of -1 lets position 0
     * animate first.
     */
    private int lastPosition = -1;
    public static String TAG = "AboutAdapter";
    String url = "";
    List<AllSocial> Models;

    public AboutAdapter(Context context, List<AllSocial> models) {
        AboutAdapter.context = context;
        Models = models;
    }

    @Override
    public AboutAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_about_social, parent, false);
        AboutAdapter.ViewHolder viewHolder = new AboutAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AboutAdapter.ViewHolder holder, int position) {
        final AllSocial model = Models.get(position);
        holder.ib_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each comparison is exact and case-sensitive: "Twitter", or any name outside the
                // five listed, leaves the tap doing nothing.
                if (model.getSocial_name().equals("twitter")) {
                    openURL(model.getSocial_url());
                } else if (model.getSocial_name().equals("facebook")) {
                    openURL(model.getSocial_url());
                } else if (model.getSocial_name().equals("instagram")) {
                    openURL(model.getSocial_url());
                } else if (model.getSocial_name().equals("youtube")) {
                    openURL(model.getSocial_url());
                } else if (model.getSocial_name().equals("google +")) {
                    openURL(model.getSocial_url());
                }
            }

        });
        // The image load starts on every bind, after the listener is set, so a recycled holder
        // gets both its listener and its picture replaced.
        Picasso.with(context).load(model.getSocial_image()).into(holder.ib_image);
    }

    /**
     * Starting the activity is inside the try, so an exception such as ActivityNotFoundException
     * (no app can open the URL) is logged instead of ending the tap with a crash.
     */
    private void openURL(String inURL) {
        try {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(inURL));
            MainActivity.activity.startActivity(browse);
        } catch (Exception e) {
            Log.e("Exption", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return Models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ib_image)
        ImageButton ib_image;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Animates a row only when its position is beyond every position animated before. With
     * lastPosition at 4, binding 5 animates and sets it to 5, while binding 3 again does nothing.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_from_bottom);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
            Log.e(TAG, "position: " + position);

        }
    }


}
