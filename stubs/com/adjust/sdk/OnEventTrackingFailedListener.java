// Stand-in for the Adjust SDK's listener interface (com.adjust.sdk.OnEventTrackingFailedListener).
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure failure);
}
