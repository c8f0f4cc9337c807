/*
 * Posts a notification for a push message and can clear all of the app's notifications.
 * showNotificationMessage ensures the channel exists on API 26 and later. It wraps the given
 * intent in a PendingIntent and posts the notification under an id taken from the current time.
 */
package com.brareto.shehenaclient.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.brareto.shehenaclient.R;

/**
 * Shows push messages as notifications whose tap opens the given intent.
 */
public class NotificationUtils {
    /**
     * The same id names the channel and is given to the builder, so the notification lands in the
     * channel created below.
     */
    static final String CHANNEL = "messages";
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void showNotificationMessage(String title, String message, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one whose id already exists does not make a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK empties
        // that task first, so the opened screen starts on its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is always 0. With FLAG_UPDATE_CURRENT, a later notification whose
        // intent matches an earlier one replaces the earlier PendingIntent's extras, so older
        // notifications open with the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notifications)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The time in milliseconds cast to int gives each notification its own id. Two posted in
        // the same millisecond share an id, and the second replaces the first.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Removes every notification this app has shown, not just the ones posted here.
     */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
