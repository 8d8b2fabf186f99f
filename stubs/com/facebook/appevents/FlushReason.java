// Stand-in for the Meta SDK's flush reasons (com.facebook.appevents.FlushReason).
package com.facebook.appevents;

public enum FlushReason {
    TIMER, EVENT_THRESHOLD
}
