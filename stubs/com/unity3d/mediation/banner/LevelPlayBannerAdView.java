// Stand-in for the Unity LevelPlay banner view (com.unity3d.mediation.banner.LevelPlayBannerAdView): a plain view
// container, named as a type by the app's dispatcher classes.
package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;

public class LevelPlayBannerAdView extends FrameLayout {
    public LevelPlayBannerAdView(Context context) {
        super(context);
    }
}
