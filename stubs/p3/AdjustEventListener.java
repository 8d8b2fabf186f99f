// Stand-in for the Apero ad library's Adjust event-success listener (p3.AdjustEventListener): notes each tracked
// event in the ad manager's adjustLog.
package p3;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

public class AdjustEventListener implements OnEventTrackingSucceededListener {
    private final AdManager manager;

    public AdjustEventListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess success) {
        manager.adjustLog.append("event tracked: ").append(success.eventToken).append("\n\n");
    }
}
