// Stand-in for the Firebase app (FirebaseApp), which the app's code names app.core.ComponentHost: one per
// running application, holding its components; Remote Config's is the only one asked for. Firebase gets the
// application from its init provider; the stand-in takes the one that is running.
package app.core;

import android.app.ActivityThread;
import android.app.Application;

import app.remote.RemoteConfigProvider;

public final class ComponentHost {
    private static ComponentHost instance;
    private final Application application;
    private RemoteConfigProvider remoteConfigProvider;

    private ComponentHost(Application application) {
        this.application = application;
    }

    public static synchronized ComponentHost getInstance() {
        Application application = ActivityThread.currentApplication();
        // FirebaseApp.getInstance throws if the default app was never initialized; this stub
        // instead makes one for the running application.
        if (instance == null || instance.application != application) instance = new ComponentHost(application);
        return instance;
    }

    public synchronized <T> T get(Class<T> component) {
        if (component != RemoteConfigProvider.class)
            throw new IllegalArgumentException("No component " + component.getName());
        if (remoteConfigProvider == null) remoteConfigProvider = new RemoteConfigProvider(application);
        return component.cast(remoteConfigProvider);
    }
}
