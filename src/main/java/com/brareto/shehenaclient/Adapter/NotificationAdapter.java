/*
 * Lists notifications as text rows, each with a close icon and a tap action. The close icon asks
 * the server to delete that notification. When the reply reports status "1", the item leaves the
 * list, the whole list is redrawn, and MainActivity's notification counter shows the remaining
 * count. A row tap opens RequestsFragment for status 2 or ArchiveFragment for status 3.
 */
package com.brareto.shehenaclient.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.brareto.shehenaclient.Fragment.ArchiveFragment;
import com.brareto.shehenaclient.Fragment.RequestsFragment;
import com.brareto.shehenaclient.Listners.INotificationFragment;
import com.brareto.shehenaclient.Models.NotificationModelServices.DeleteNotificationModel;
import com.brareto.shehenaclient.Models.NotificationModelServices.NotificationModelData;
import com.brareto.shehenaclient.Network.RetroWeb;
import com.brareto.shehenaclient.Network.ServiceApi;
import com.brareto.shehenaclient.R;
import com.brareto.shehenaclient.Utils.GlobalPreferences;
import com.brareto.shehenaclient.Utils.Util;
import com.brareto.shehenaclient.Widget.Toaster;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    public Context context;
    ArrayList<NotificationModelData> arrayList;
     /**
      * Highest position animated so far; it starts at -1 so position 0 animates.
      */
     private int lastPosition = -1;
     public static String TAG = "NotificationAdapter";
     Toaster toaster;
     GlobalPreferences globalPreferences;
     INotificationFragment iNotificationFragment;

    public NotificationAdapter(Context context,INotificationFragment iNotificationFragment) {
        this.context = context;
        this.iNotificationFragment=iNotificationFragment;
        arrayList=new ArrayList<>();

    }

    /**
     * Does not notify the RecyclerView, so new items appear only after the owner refreshes the
     * view.
     */
    public void addNotification(NotificationModelData optionModel) {
        this.arrayList.add(optionModel);
    }

    /**
     * Clearing an already empty list gives the same result; the check only skips the call.
     */
    public void clearNotifications(){
        if (arrayList!=null&&arrayList.size()!=0){
            arrayList.clear();
        }
    }
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_notifications, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.ViewHolder holder, final int position) {
        // Both helpers are rebuilt on every bind, and the fields keep the latest ones, which the
        // delete callbacks then use.
        toaster =new Toaster(context);
        globalPreferences =new GlobalPreferences(context);
        holder.tv_noti.setText( arrayList.get(position).getMessage());
        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The notification at the click-time position is the one sent and removed.
                int postion =holder.getAdapterPosition();
                if (postion == RecyclerView.NO_POSITION) {
                    return;
                }
                // The item itself is kept, not its index, because the list can change while the
                // request is in flight, and the reply must still remove this notification.
                final NotificationModelData notification =arrayList.get(postion);

                // Without a network, only a toast appears and no request is sent.
                if (Util.isNetworkAvailable(context)){
                     ServiceApi service = RetroWeb.getClient().create(ServiceApi.class);

                    // The id is sent as a string, together with the saved language.
                    Call<DeleteNotificationModel> call = service.deleteNotification(String.valueOf(notification.getId()),globalPreferences.getLang());
                    // enqueue runs the request in the background, and Retrofit delivers the reply
                    // on the main thread, where list and view changes are allowed.
                    call.enqueue(new Callback<DeleteNotificationModel>() {
                        @Override
                        public void onResponse(Call<DeleteNotificationModel> call, Response<DeleteNotificationModel> response) {



                            // error responses carry no body
                            if (response.body() == null) {
                                toaster.makeToast(context.getString(R.string.SomeThingWentWrong));
                                return;
                            }
                            // Status is compared as the string "1"; any other status shows the
                            // server's message and keeps the item.
                            if(response.body().getStatus().equals("1")){
                                toaster.makeToast(response.body().getMessage());
                                // remove(Object) drops the first element equal to this
                                // notification, and nothing changes if it is already gone. For
                                // example, 5 items become 4 and the counter then shows "4".
                                arrayList.remove(notification);
                                notifyDataSetChanged();
                                MainActivity.notification_count.setText(""+arrayList.size());

                            }else {
                                toaster.makeToast(response.body().getMessage());
                                Log.i("NullResponse","deleteNotification in NotificationAdapter");
                            }

                        }

                        @Override
                        public void onFailure(Call<DeleteNotificationModel> call, Throwable t) {
                            // A network failure is only logged; no toast is shown and the list
                            // stays the same.
                            Log.i("OnFailure","deleteNotification in NotificationAdapter");
                        }
                    });

                }else {
                    toaster.makeToast(context.getString(R.string.NoInternetConnection));
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 // Uses the position captured at bind, which the notifyDataSetChanged after a
                 // delete refreshes. Any status other than 2 or 3 does nothing.
                 if (arrayList.get(position).getStatus()==2){
                 MainActivity.activity.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(RequestsFragment.class.getName())
                            .replace(R.id.content, new RequestsFragment())
                            .commit();
                }else  if (arrayList.get(position).getStatus()==3){
                    MainActivity.activity.getSupportFragmentManager()
                            .beginTransaction()
                            .addToBackStack(ArchiveFragment.class.getName())
                            .replace(R.id.content, new ArchiveFragment())
                            .commit();
                }
            }
        });
         // After a delete, the rebound rows have positions no higher than lastPosition, so they do
         // not animate again.
         setAnimation(holder.itemView, position);
    }


    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_close;
        TextView tv_noti;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_close=itemView.findViewById(R.id.iv_close);
            tv_noti=itemView.findViewById(R.id.tv_noti);
        }
    }

    /**
     * With lastPosition at 3, binding 4 animates and raises it to 4; binding 2 again does not
     * animate.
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
