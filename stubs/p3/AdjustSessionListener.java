// Stand-in for the Apero ad library's Adjust session-success listener (p3.AdjustSessionListener): logs it.
package p3;

import android.util.Log;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

public class AdjustSessionListener implements OnSessionTrackingSucceededListener {
    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
        Log.d("AperoAdjust", "session tracked");
    }
}
