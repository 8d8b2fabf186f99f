// Stand-in for Google Play services cloud messaging (com.google.android.gms.cloudmessaging.CloudMessage): a message
// carried as an intent.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public class CloudMessage {
    private final Intent intent;

    public CloudMessage(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
