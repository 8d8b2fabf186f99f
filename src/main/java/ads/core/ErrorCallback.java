package ads.core;

/** Callback receiving an error string. */
public interface ErrorCallback {

    /**
     * Receives a string describing the error; there is no success path.
     */
    void onError(String errorCode);
}
