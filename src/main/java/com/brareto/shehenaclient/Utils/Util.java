/*
 * Static helpers shared by the app's screens. They check connectivity, focus an input with the
 * keyboard shown, and log any object as JSON. They also turn a failed request into a toast and
 * encode a bitmap as a single-line Base64 JPEG string.
 */
package com.brareto.shehenaclient.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.brareto.shehenaclient.R;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Util {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // The result is false when there is no active network at all, since the active info is
        // then null. It is also false when a network exists but is not connected.
        return info != null && info.isConnected();
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    public static void requestFocus(View view, Window window) {
        // The window's input mode is changed only if the view actually took focus.
        if (view.requestFocus()) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public static void onPrintLog(Object object) {
        // A fresh Gson serializes the whole object, and it is logged at error level under the tag
        // "response".
        Log.e("response", new Gson().toJson(object));
    }

    /**
     * Tells the user why a request failed: no connection for an I/O error, otherwise a general
     * message.
     */
    public static void handleException(Context context, Throwable t) {
        // The failure is logged before the null check, so it is recorded even when there is no
        // context to show a toast in.
        Log.e("exception", String.valueOf(t));
        if (context == null) {
            return;
        }
        // Any IOException subclass, such as a refused connection or a timeout, gets the connection
        // message. Every other throwable gets the general one.
        if (t instanceof IOException) {
            Toast.makeText(context, context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.SomeThingWentWrong), Toast.LENGTH_SHORT).show();
        }
    }

    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // JPEG at quality 70 of 100. NO_WRAP keeps the Base64 output on one line instead of
        // breaking it every 76 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
