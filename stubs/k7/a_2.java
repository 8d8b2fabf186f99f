// Stand-in for the Meta SDK's crash shield (k7.a_2): an object whose code has thrown is marked crashing (b) so that
// its guarded code is skipped afterwards; a records the throwable.
package k7;

import android.util.Log;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class a_2 {
    private static final Set<Object> crashing = Collections.synchronizedSet(
            Collections.newSetFromMap(new IdentityHashMap<>()));

    private a_2() {}

    public static void a(Object owner, Throwable error) {
        crashing.add(owner);
        Log.w("CrashShield", "disabled after an error in " + owner, error);
    }

    public static boolean b(Object owner) {
        return crashing.contains(owner);
    }
}
