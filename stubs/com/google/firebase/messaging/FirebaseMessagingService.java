// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessagingService): no push server
// delivers here; an intent started at the service is handled as FCM would: the NEW_TOKEN action hands its "token"
// extra to onNewToken, any other intent is a message built from its extras for onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    private static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /**
     * Runs on the service's main thread, while the real service calls onMessageReceived and
     * onNewToken on a background thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            } else {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
