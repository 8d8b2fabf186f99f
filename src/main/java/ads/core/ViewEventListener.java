package ads.core;

import com.chartboost.sdk.internal.Model.CBError;

/** Receives view events: shown, visibility, dismissal, errors and pauses. */
public interface ViewEventListener {

    void onShown();

    void onVisibilityChanged(boolean visible);

    void onDismissed();

    /**
     * Errors carry both a CBError type and a free-form detail string.
     */
    void onError(CBError.a_2 error, String detail);

    void onPaused();
}
