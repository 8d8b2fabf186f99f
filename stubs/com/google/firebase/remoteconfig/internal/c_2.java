// Stand-in for Firebase Remote Config's metadata client (ConfigMetadataClient), which the app's code names
// remoteconfig.internal.c_2: f is "no backoff"; d() records the realtime backoff. Only its type is named on live
// paths; the stand-in has no realtime connection.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public abstract class c_2 {
    public static final Date f = new Date(-1L);

    public abstract void d(int failedStreams, Date backoffEndTime);
}
