package ads.core;

/** Callback without arguments. */
public interface VoidCallback {

    /**
     * Signals an event that carries no data beyond the call itself.
     */
    void onEvent();
}
