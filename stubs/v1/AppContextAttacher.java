// Stand-in for the library hook App calls from attachBaseContext (v1.AppContextAttacher). On the JVM every class is
// already on the class path, so there is nothing to install; it only keeps the attached context.
package v1;

import android.content.Context;

public final class AppContextAttacher {
    public static Context attached;

    private AppContextAttacher() {}

    public static void attach(Context context) {
        attached = context;
    }
}
