// Stand-in for the Adjust SDK's listener interface (com.adjust.sdk.OnSessionTrackingSucceededListener).
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success);
}
