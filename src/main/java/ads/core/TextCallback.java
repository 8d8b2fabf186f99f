package ads.core;

/** Callback receiving a success or a failure string. */
public interface TextCallback {

    /**
     * Receives the result code when the operation succeeds.
     */
    void onSuccess(String resultCode);

    void onFailure(String errorMessage);
}
