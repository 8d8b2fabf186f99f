// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler), which the app's code names
// remoteconfig.internal.b_2, and its fetch response (a_2). Only their types are named on live paths; the stand-in
// fetches through FirebaseRemoteConfig and has no such handler.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public abstract class b_2 {
    public abstract Object b(long minimumFetchIntervalInSeconds, Task<Object> task, Map<String, String> customHeaders);

    public static class a_2 {
    }
}
