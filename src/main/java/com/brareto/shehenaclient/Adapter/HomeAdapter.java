/*
 * Shows category rows, each with a logo loaded by Glide and a name, from a list the owner fills
 * with addItem and empties with clearArray. A row slides in the first time it appears beyond every
 * earlier row. Tapping a row opens SubHomeFragment in MainActivity's content container with that
 * category's id. The transaction goes on the back stack.
 */
package com.brareto.shehenaclient.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Fragment.SubHomeFragment;
import com.brareto.shehenaclient.Models.Categories.CategoriesDataResponse;
import com.brareto.shehenaclient.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    ArrayList<CategoriesDataResponse> categoriesArrayList;
    String lang;
    private int lastPosition = -1;
    public static String TAG = "HomeAdapter";

    public Context context;

    public HomeAdapter(Context context, String lang) {
        this.context = context;
        this.lang = lang;
        categoriesArrayList = new ArrayList<>();
    }


    /**
     * Neither addItem nor clearArray notifies the RecyclerView, so the display changes only after
     * the owner calls a notify method.
     */
    public void addItem(CategoriesDataResponse categoriesDataResponse) {
        categoriesArrayList.add(categoriesDataResponse);

    }

    public void clearArray() {
        categoriesArrayList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_home, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // thumbnail(0.5f) also requests the logo at half size, and that smaller image can appear
        // before the full-size one finishes loading.
        Glide.with(context).load(categoriesArrayList.get(position).getLogo())
                .thumbnail(0.5f)
                .into(holder.iv_photo);

        holder.tv_type.setText(categoriesArrayList.get(position).getName());

        // This runs on every bind, but only positions above lastPosition animate.
        setAnimation(holder.itemView, position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at click time, not captured from the bind,
                // so it matches the row the holder shows when tapped.
                int postion = holder.getAdapterPosition();
                Bundle bundle = new Bundle();
                // The id is put into the bundle as a string under the key "cat_id".
                bundle.putString("cat_id", String.valueOf(categoriesArrayList.get(postion).getId()));
                SubHomeFragment subHomeFragment = new SubHomeFragment();
                subHomeFragment.setArguments(bundle);
                android.support.v4.app.FragmentManager fragmentManager = MainActivity.activity.getSupportFragmentManager();
                android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // The back-stack entry lets the back button return to this category list.
                fragmentTransaction.addToBackStack(SubHomeFragment.class.getName());
                fragmentTransaction.replace(R.id.content, subHomeFragment);
                fragmentTransaction.commit();

            }
        });
    }



    @Override
    public int getItemCount() {
        return categoriesArrayList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_photo;
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Both views are looked up by id directly; the class declares no @BindView fields for
            // ButterKnife to fill.
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * Tracks the largest position animated so far. Starting from -1, binding 0 through 5 animates
     * each row and leaves lastPosition at 5, so scrolling back to 2 shows it without animation.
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
