// Stand-in for the Unity LevelPlay banner listener type (com.unity3d.mediation.banner.LevelPlayBannerAdViewListener),
// named as a type by the app's dispatcher classes.
package com.unity3d.mediation.banner;

public interface LevelPlayBannerAdViewListener {
}
