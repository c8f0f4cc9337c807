package com.brareto.shehenaclient.FCM;

import android.content.Context;

public class NotificationUtils {
    public static void clearNotifications(Context context) {
    }
}
