/*
 * Groups the mutable maps and sets that track registered views, handlers, callbacks, counters and
 * id states, plus a dirty flag. There is no logic here, so callers make every update and keep the
 * collections consistent.
 */
package ads.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

/**
 * Holds lookup maps and sets for registered views.
 */
public final class ViewRegistry {

    public boolean dirty;

    public final HashMap viewsByKey = new HashMap();

    public final HashMap handlers = new HashMap();

    public final HashMap callbacks = new HashMap();

    public final HashSet pendingIds = new HashSet();

    public final HashSet activeIds = new HashSet();

    public final HashSet removedIds = new HashSet();

    public final HashMap counters = new HashMap();

    public final HashSet visible = new HashSet();

    /**
     * Weak keys let an entry drop out once its key object is no longer referenced elsewhere.
     */
    public final WeakHashMap listeners = new WeakHashMap();

    /** A view together with the messages collected for it. */
    public static final class PendingRequest {

        public final ViewInfo owner;
        public final java.util.ArrayList messages = new java.util.ArrayList();

        /**
         * A request always starts with one message, and later messages go into the same list.
         */
        public PendingRequest(ViewInfo owner, String message) {
            this.owner = owner;
            this.messages.add(message);
        }
    }
}
