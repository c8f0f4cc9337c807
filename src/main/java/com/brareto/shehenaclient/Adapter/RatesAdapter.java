/*
 * Shows provider ratings in a RecyclerView. Each row is inflated from recycle_dialog_rate and
 * filled with a read-only star rating, the date, the user name and the comment for its position.
 * The adapter stores the caller's list reference rather than building its own, so the row count
 * follows whatever that list holds.
 */
package com.brareto.shehenaclient.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brareto.shehenaclient.Models.ProvidersRates.ProviderRatesDataResponse;
import com.brareto.shehenaclient.R;

import java.util.ArrayList;

public class RatesAdapter  extends RecyclerView.Adapter<RatesAdapter.ViewHolder> {
    Context context;
    ArrayList<ProviderRatesDataResponse> ratesArray;

    public RatesAdapter(Context context, ArrayList<ProviderRatesDataResponse> ratesArray) {
        this.context = context;
        this.ratesArray = ratesArray;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_dialog_rate, parent, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The rate comes as a string and is parsed to a float, so "3.5" shows three and a half
        // stars. A null or non-numeric rate makes parseFloat throw while the row is bound.
        holder.ratingBar.setRating(Float.parseFloat(ratesArray.get(position).getRate()));
        // Disabling the bar stops touches from changing a displayed rating.
        holder.ratingBar.setEnabled(false);
        holder.tv_date.setText(ratesArray.get(position).getDate());
        holder.tv_name.setText(ratesArray.get(position).getUser_name());
        holder.tv_opinon.setText(ratesArray.get(position).getComment());


    }

    @Override
    public int getItemCount() {
        return ratesArray.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RatingBar ratingBar;
        TextView tv_opinon;
        TextView tv_date;
        TextView tv_name;
        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, itemView);

            ratingBar = v.findViewById(R.id.ratingBar);
            tv_opinon = v.findViewById(R.id.tv_opinon);
            tv_date = v.findViewById(R.id.tv_date);
            tv_name = v.findViewById(R.id.tv_name);


        }
    }

}
