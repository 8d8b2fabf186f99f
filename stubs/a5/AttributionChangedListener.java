// Stand-in for the Apero ad library's Adjust attribution listener (a5.AttributionChangedListener): logs it.
package a5;

import android.util.Log;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

public class AttributionChangedListener implements OnAttributionChangedListener {
    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        Log.d("AperoAdjust", "attribution changed");
    }
}
