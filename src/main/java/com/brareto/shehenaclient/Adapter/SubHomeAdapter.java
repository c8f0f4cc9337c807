/*
 * Lists the subcategories of one category and opens the date and time screen for the tapped one.
 * Rows come from addItem and clearArray, which fill a list the adapter creates itself. Each row
 * shows the subcategory name and slides in the first time its position is reached. A tap passes
 * the category id, the subcategory id and the whole subcategory object to DateTimeFragment through
 * MainActivity's static activity.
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Fragment.DateTimeFragment;
import com.brareto.shehenaclient.Models.MainModel;
import com.brareto.shehenaclient.Models.SubCategories.SubCategoriesDataResponse;
import com.brareto.shehenaclient.R;

import java.util.ArrayList;

public class SubHomeAdapter extends RecyclerView.Adapter<SubHomeAdapter.ViewHolder> {
    private int lastPosition = -1;
    public static String TAG = SubHomeAdapter.class.getSimpleName();
    /**
     * Static, so every instance shares the context set by the most recent constructor call.
     */
    public static Context context;
    ArrayList<SubCategoriesDataResponse> subCategoriesArrayList;
    /**
     * Category id set at construction and forwarded unchanged with every tap.
     */
    String cat_id;


    /**
     * Starts with an empty list, so no rows appear until addItem is called.
     */
    public SubHomeAdapter(Context context,String cat_id, ArrayList<MainModel> locationsArrayList) {
        this.context = context;
        this.cat_id = cat_id;
        this.subCategoriesArrayList = new ArrayList<>();
    }


    /**
     * Appends without notifying the RecyclerView.
     */
    public void addItem(SubCategoriesDataResponse item)
    {
        subCategoriesArrayList.add(item);
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public  void clearArray(){
        subCategoriesArrayList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_additional_type, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Runs before the text is set and only animates positions past lastPosition.
        setAnimation(holder.itemView, position);
        holder.tv_number.setText(subCategoriesArrayList.get(position).getName());




        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read again at tap time so a moved row resolves to its current
                // item. NO_POSITION means the row has no current adapter position, and the tap is
                // ignored.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }

                // Whatever getId returns is converted to a string for the bundle.
                String sub_id = String.valueOf(subCategoriesArrayList.get(position).getId());

                Bundle args = new Bundle();
                args.putString("cat_id",cat_id);
                args.putString("sub_id",sub_id);
                // putSerializable requires SubCategoriesDataResponse to be Serializable. The
                // receiving fragment gets the full item, not only its id.
                args.putSerializable("model",subCategoriesArrayList.get(position));

                DateTimeFragment dateTimeFragment = new DateTimeFragment();
                dateTimeFragment.setArguments(args);

                // Replaces the content container and records the step on the back stack, so Back
                // returns to the subcategory list.
                MainActivity.activity.getSupportFragmentManager().beginTransaction().addToBackStack(DateTimeFragment.class.getName())
                        .replace(R.id.content,dateTimeFragment).commit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return subCategoriesArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_number;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, itemView);

            tv_number = v.findViewById(R.id.tv_number);
        }
    }

    /**
     * lastPosition only grows, so scrolling back up never animates a row again. Positions reached
     * before clearArray stay unanimated after the list is refilled.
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
