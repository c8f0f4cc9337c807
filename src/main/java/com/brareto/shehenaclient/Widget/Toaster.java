/*
 * Shows a message as a long-duration toast built from the custom layout toast_custom_layout, with
 * the text placed in its msg view.
 */
package com.brareto.shehenaclient.Widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brareto.shehenaclient.R;

public class Toaster extends Toast {

    Context context;

    public Toaster(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds and shows a new Toast on each call instead of showing this instance, so a Toaster
     * serves only to hold the context.
     */
    public void makeToast(String message){
        LayoutInflater inflaterr = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflaterr.inflate(R.layout.toast_custom_layout, null);
        TextView msg = layout.findViewById(R.id.msg);
        Toast toast = new Toast(context);
        msg.setText(message);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}
