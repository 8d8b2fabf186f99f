// Stand-in for the Unity LevelPlay rewarded ad (com.unity3d.ironsourceads.rewarded.RewardedAd), named as a type by
// the app's dispatcher classes.
package com.unity3d.ironsourceads.rewarded;

public class RewardedAd {
}
