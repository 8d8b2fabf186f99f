package ads.core;

/** Callback receiving a message string. */
public interface MessageCallback {

    /**
     * Receives one message string; no return value reports handling.
     */
    void onMessage(String json);
}
