// Stand-in for Firebase Remote Config's component (RemoteConfigComponent), which the app's code names
// app.remote.RemoteConfigProvider: it holds the default FirebaseRemoteConfig instance of the app.
package app.remote;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigProvider {
    private final Context context;
    private FirebaseRemoteConfig defaultConfig;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) defaultConfig = new FirebaseRemoteConfig(context, Runnable::run);
        return defaultConfig;
    }
}
