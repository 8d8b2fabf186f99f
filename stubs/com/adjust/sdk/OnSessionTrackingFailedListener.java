// Stand-in for the Adjust SDK's listener interface (com.adjust.sdk.OnSessionTrackingFailedListener).
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure failure);
}
