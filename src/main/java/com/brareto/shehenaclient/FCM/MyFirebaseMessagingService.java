package com.brareto.shehenaclient.FCM;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brareto.shehenaclient.Activities.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Keeps the device token where LoginActivity reads it ("regId" in "ah_firebase") and tells the
 * open screens; shows each message as a notification that opens the notification list.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        getApplicationContext().getSharedPreferences("ah_firebase", MODE_PRIVATE).edit().putString("regId", token).commit();
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("registrationComplete").putExtra("token", token));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String title = remoteMessage.getData().get("title");
        String message = remoteMessage.getData().get("message");
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("pushNotification").putExtra("message", message));
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("state", true);
        new NotificationUtils(getApplicationContext()).showNotificationMessage(title, message, intent);
    }
}
