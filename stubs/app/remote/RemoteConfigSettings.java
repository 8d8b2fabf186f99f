// Stand-in for Firebase Remote Config's settings as the app's code names them (app.remote): the same
// settings as FirebaseRemoteConfigSettings, built from a Builder whose minimumFetchIntervalInSeconds is set directly.
package app.remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfigSettings extends FirebaseRemoteConfigSettings {
    public RemoteConfigSettings(Builder builder) {
        super(builder);
    }

    public static class Builder extends FirebaseRemoteConfigSettings.Builder {
    }
}
