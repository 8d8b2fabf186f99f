// Stand-in for the Meta SDK's suggested-events click handler (e7.f_2): g holds the events that were predicted; the
// stand-in has no model, so c only records the queried event.
package e7;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class f_2 {
    public static final Set<String> g = Collections.synchronizedSet(new HashSet<>());

    private f_2() {}

    public static final class a_2 {
        private a_2() {}

        public static void c(String queriedEvent, String buttonText, float[] dense) {
            g.add(queriedEvent);
        }
    }
}
