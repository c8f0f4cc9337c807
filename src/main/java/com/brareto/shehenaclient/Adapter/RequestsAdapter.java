/*
 * Lists the client's current or archived orders and sends a tap on a row to a follow-up screen.
 * Callers fill the adapter through addItem and clearItems, and neither method notifies the
 * RecyclerView. Binding copies the order fields into the row and replaces the status text with a
 * localized label chosen by the processing code. It also attaches the click handler and slides the
 * row in the first time its position is reached. The isArchived flag, fixed at construction,
 * decides whether a tap opens the rating screen or the order progress screen. Both are shown
 * through MainActivity's static activity in the content container.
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Fragment.AddRateFragment;
import com.brareto.shehenaclient.Fragment.FragmentOrderNumberFragment;
import com.brareto.shehenaclient.Models.CurrentOrdersAndArchive.CurrentOrdersDataResponse;
import com.brareto.shehenaclient.R;

import java.util.ArrayList;

public class RequestsAdapter extends RecyclerView.Adapter<RequestsAdapter.ViewHolder> {
    /**
     * Highest position animated so far. The starting value of -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;
    public static String TAG = RequestsAdapter.class.getSimpleName();
    public static Context context;
    private ArrayList<CurrentOrdersDataResponse> mArrayList;
    /**
     * True sends taps to AddRateFragment and false to FragmentOrderNumberFragment.
     */
    boolean isArchived;



    /**
     * The list starts empty and belongs to the adapter. The context field is static, so each new
     * instance overwrites it for every instance, and resource and animation lookups use the most
     * recently passed context.
     */
    public RequestsAdapter(Context context, boolean isArchived)
    {
        this.context = context;
        mArrayList = new ArrayList<>();
        this.isArchived = isArchived;
    }


    /**
     * Appends to the end of the list. No notify call is made here.
     */
    public void addItem(CurrentOrdersDataResponse model){
        mArrayList.add(model);
    }

    /**
     * Empties the list. The size check only skips clearing a list that is already empty.
     */
    public void clearItems(){

        if(mArrayList.size() > 0)
            mArrayList.clear();
    }


    @Override
    public RequestsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_requests, parent, false);
        RequestsAdapter.ViewHolder viewHolder = new RequestsAdapter.ViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if(mArrayList.size() > 0) {
           final CurrentOrdersDataResponse model = mArrayList.get(position);

            holder.tv_request_num.setText(model.getOrder_num());
            holder.tv_name.setText(model.getProvider_name());
            holder.tv_service_type.setText(model.getService_name());
            holder.tv_payment_method.setText(model.getPayment_type());
            holder.tv_price.setText(model.getPrice());
            holder.tv_start_date.setText(model.getDate());
            // The raw status string is shown first. The processing code below overwrites it only
            // for codes 0 through 7, so a code such as 8 keeps this text.
            holder.tv_request_state.setText(model.getOrder_status());
            holder.tv_time.setText(model.getTime());

            Log.i("heree", model.toString());
            // Map the processing state code to its display text
            if (mArrayList.get(position).getOrder_processing() == 0) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.waiting));

            } else if (mArrayList.get(position).getOrder_processing() == 1) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.the_accept));

            } else if (mArrayList.get(position).getOrder_processing() == 2) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.on_away));

            } else if (mArrayList.get(position).getOrder_processing() == 3) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.arrival));

            } else if (mArrayList.get(position).getOrder_processing() == 4) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.start_work));

            } else if (mArrayList.get(position).getOrder_processing() == 5) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.end));

            } else if (mArrayList.get(position).getOrder_processing() == 6) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.complete));

            } else if (mArrayList.get(position).getOrder_processing() == 7) {
                holder.tv_request_state.setText(context.getResources().getString(R.string.canceled));

            }
        }
        else {

            Toast.makeText(context,"No data",Toast.LENGTH_SHORT).show();
        }


        // The listener reads the position at click time through getAdapterPosition because the
        // position passed to this bind can be stale after items move or are removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mArrayList.size() > 0) {

                    int position  = holder.getAdapterPosition();
                    // NO_POSITION means the row has no current adapter position, so the tap is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    int order_id = mArrayList.get(position).getOrder_id();
                    String provider_name = mArrayList.get(position).getProvider_name();
                    String provider_id = mArrayList.get(position).getProvider_id();
                    String provider_phone = mArrayList.get(position).getProvider_phone();
                    String provider_avatar = mArrayList.get(position).getProvider_avatar();

                    // Archived orders open the rating screen with the provider details. The
                    // numeric order id is sent as a string.
                    if(isArchived)
                    {
                        Bundle args = new Bundle();
                        args.putString("order_id",String.valueOf(order_id));
                        args.putString("provider_id",provider_id);
                        args.putString("provider_name",provider_name);
                        args.putString("provider_phone",provider_phone);
                        args.putString("provider_avatar",provider_avatar);


                        AddRateFragment addRateFragment = new AddRateFragment();
                        addRateFragment.setArguments(args);

                        // Replaces whatever fragment is in R.id.content and pushes the transaction
                        // on the back stack under the fragment's class name, so Back returns to
                        // this list.
                        MainActivity.activity.getSupportFragmentManager().beginTransaction().addToBackStack(AddRateFragment.class.getName())
                                .replace(R.id.content, addRateFragment).commit();
                    }
                    else {


                        Bundle args = new Bundle();
                        // Current orders also pass the processing step array as a Serializable,
                        // together with the order number, to the progress screen.
                        args.putSerializable("array", mArrayList.get(position).getProcess_array());
                        args.putString("order_id", order_id + "");
                        args.putString("order_num", mArrayList.get(position).getOrder_num());
                        args.putString("provider_phone", provider_phone);
                        args.putString("provider_id", provider_id);
                        args.putString("provider_name", provider_name);
                        args.putString("provider_avatar", provider_avatar);


                        FragmentOrderNumberFragment fragment = new FragmentOrderNumberFragment();
                        fragment.setArguments(args);

                        MainActivity.activity.getSupportFragmentManager().beginTransaction().addToBackStack(FragmentOrderNumberFragment.class.getName())
                                .replace(R.id.content, fragment).commit();
                    }

                }
            }
        });

        // Called on every bind, but it only animates positions beyond the furthest one animated so
        // far.
        setAnimation(holder.itemView,position);


    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_request_num;
        TextView tv_name;
        TextView tv_service_type;
        TextView tv_payment_method;
        TextView tv_price;
        TextView tv_start_date;
        TextView tv_request_state;

        public ViewHolder(View v) {
            super(v);

            ButterKnife.bind(this, itemView);

            tv_time = v.findViewById(R.id.tv_time);
            tv_request_num = v.findViewById(R.id.tv_request_num);
            tv_name = v.findViewById(R.id.tv_name);
            tv_service_type = v.findViewById(R.id.tv_service_type);
            tv_payment_method = v.findViewById(R.id.tv_payment_method);
            tv_price = v.findViewById(R.id.tv_price);
            tv_start_date = v.findViewById(R.id.tv_start_date);
            // The state label is looked up by the id tv_state.
            tv_request_state = v.findViewById(R.id.tv_state);

        }
    }

    /**
     * Animates each position at most once per adapter instance. For example, after rows 0 to 5 are
     * shown, lastPosition is 5. Scrolling back to row 3 does nothing, while row 6 slides up and
     * lastPosition becomes 6. Clearing and refilling the list does not reset lastPosition, so rows
     * already reached are not animated again.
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
