// Stand-in for the Meta SDK's start-up (s6.StartupInitializer, the renamed SDK initializer that the app calls once
// Adjust is set up): it keeps the application context for the SDK's in-memory event queue. Nothing is sent.
package s6;

import android.content.Context;

public final class StartupInitializer {
    private static Context applicationContext;

    private StartupInitializer() {
    }

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
