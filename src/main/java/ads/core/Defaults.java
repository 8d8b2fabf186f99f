package ads.core;

import kotlin.collections.EmptyList;

/** Holds a shared empty list. */
public abstract class Defaults {

    /**
     * Kotlin's singleton empty list, shared so callers need not allocate new lists.
     */
    public static final EmptyList EMPTY = EmptyList.INSTANCE;
}
