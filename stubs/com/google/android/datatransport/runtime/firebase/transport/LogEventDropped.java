// Stand-in for Google's data transport (com.google.android.datatransport.runtime.firebase.transport.LogEventDropped):
// only the drop reason the app names.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    private LogEventDropped() {
    }

    public enum Reason {
        MAX_RETRIES_REACHED
    }
}
