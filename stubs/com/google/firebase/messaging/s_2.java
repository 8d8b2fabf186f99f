// Stand-in for a Firebase Cloud Messaging internal the app names as s_2: b() notes a received notification intent.
// The stand-in keeps no messaging analytics, so it is only logged.
package com.google.firebase.messaging;

import android.content.Intent;
import android.util.Log;

public final class s_2 {
    private s_2() {
    }

    public static void b(Intent intent) {
        Log.d("FirebaseMessaging", "Notification received: " + intent);
    }
}
