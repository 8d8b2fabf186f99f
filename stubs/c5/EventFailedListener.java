// Stand-in for the Apero ad library's Adjust event-failure listener (c5.EventFailedListener): logs it.
package c5;

import android.util.Log;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

public class EventFailedListener implements OnEventTrackingFailedListener {
    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
        Log.d("AperoAdjust", "event failed: " + failure.eventToken);
    }
}
