/*
 * Shows a single blocking progress dialog through static onStart and onFinish, tracking it in a
 * static field. The dialog has no title and cannot be cancelled by touch or back, so onFinish must
 * be called to close it.
 */
package com.brareto.shehenaclient.Widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

public class CustomeProgressDialog extends ProgressDialog {
    static CustomeProgressDialog mProgress;
    public CustomeProgressDialog(Context context, String mContent) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setMessage(mContent);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static void onStart(Context mcontext, String mContent) {
        // A later call closes the tracked dialog before replacing it, so none is left open.
        onFinish();
        mProgress = new CustomeProgressDialog(mcontext, mContent);
        mProgress.show();
    }

    /**
     * Does nothing when no dialog is tracked, so it can be called repeatedly.
     */
    public static void onFinish() {
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;

        }
    }

}
