// Stand-in for the Adjust SDK's listener interface (com.adjust.sdk.OnEventTrackingSucceededListener).
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess success);
}
