// Stand-in for the Apero ad library's revenue reporter (b0.AdRevenueReporter): App keeps one in the ad config and
// hands one to Adjust as the session-failure listener, which logs.
package b0;

import android.util.Log;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.OnSessionTrackingFailedListener;

public class AdRevenueReporter implements OnSessionTrackingFailedListener {
    @Override
    public void onFinishedSessionTrackingFailed(AdjustSessionFailure failure) {
        Log.d("AperoAdjust", "session failed");
    }
}
