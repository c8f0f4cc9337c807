/*
 * Lists assistants with a name, a job and an editable count, and copies each count edit back into
 * the assistant list of DriverInfoFragment's static model. Rows come only from addAssistance. The
 * adapter list and the model's assistant list are matched by index.
 */
package com.brareto.shehenaclient.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brareto.shehenaclient.Fragment.DriverInfoFragment;
import com.brareto.shehenaclient.Models.Map.MapDataAssistantsResponse;
import com.brareto.shehenaclient.R;

import java.util.ArrayList;

public class AssistancesAdapter extends RecyclerView.Adapter<AssistancesAdapter.ViewHolder>{

    /**
     * Filled only through addAssistance; nothing here calls notify, so the view is refreshed only
     * when the caller does so.
     */
    ArrayList<MapDataAssistantsResponse>assistantsArrayList;
    public AssistancesAdapter(Context context) {
    assistantsArrayList=new ArrayList<>();

    }

    public  void addAssistance(MapDataAssistantsResponse mapDataResponse){

        assistantsArrayList.add(mapDataResponse);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_helper, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_help_name.setText(assistantsArrayList.get(position).getName());
        holder.tv_help_job.setText(assistantsArrayList.get(position).getJob());
        // The watcher of the row this holder showed before is dropped first, so setText and later
        // edits reach only this position.
        holder.et_count.removeTextChangedListener(holder.countWatcher);
        // No watcher is attached at this point, so filling the field does not write back into the
        // model.
        holder.et_count.setText(assistantsArrayList.get(position).getCount());
        // The new watcher is stored on the holder so the next bind can detach it. It writes into
        // DriverInfoFragment.model at the same index, so that model's assistant list must be at
        // least this long and in the same order.
        holder.et_count.addTextChangedListener(holder.countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("fffff",editable.toString());
                // An empty field is stored as "0", not as an empty string: clearing a field that
                // showed "3" records "0", and then typing "5" records "5".
                if (holder.et_count.getText().toString().isEmpty()){

                    DriverInfoFragment.model.getAssistants().get(position).setCount("0");
                } else {
                    DriverInfoFragment.model.getAssistants().get(position).setCount(holder.et_count.getText().toString());
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return assistantsArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_help_name)
        TextView tv_help_name;
        @BindView(R.id.tv_help_job)
        TextView tv_help_job;
        @BindView(R.id.et_count)
        EditText et_count;
        /**
         * The watcher currently attached to et_count, kept so onBindViewHolder can remove it
         * before binding another row.
         */
        TextWatcher countWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
