package ads.core;

/** Holds a shared default flag. */
public abstract class FlagDefaults {

    /**
     * Boxed false, reusing the cached Boolean instance rather than a new one.
     */
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
}
