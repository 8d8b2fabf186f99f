/*
 * Receives Firebase Cloud Messaging callbacks and only logs them: the sender, the data payload
 * when it has entries, the notification body when present, and each refreshed token.
 */
package com.bratatro.plantdetect.plantidentifier.ui.common

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // TODO: Handle message here
        Log.d(TAG, "From: ${remoteMessage.from}")

        val data: Map<String, String?> = remoteMessage.data
        // A notification-only message has an empty data map, so it logs just its sender and body.
        if (data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        if (remoteMessage.notification != null) {
            Log.d(TAG, "Message Notification Body: ${remoteMessage.notification!!.body}")
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
    }

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
    }

}
