package ads.core;

/** Top-level internal contract for lifecycle/state/response observation. */
public interface ImpressionListener {

    void onShow();

    /**
     * The percentage and the didStart flag arrive together in one notification.
     */
    void onStateChanged(int percentage, boolean didStart);

    void onDismiss();

    void onLoaded(LoadResponse response);
}
