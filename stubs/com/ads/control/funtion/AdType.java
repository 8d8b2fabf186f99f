// Stand-in for the Apero ad library's ad-format enum (com.ads.control.funtion.AdType): the formats the app's
// revenue reports name.
package com.ads.control.funtion;

public enum AdType {
    BANNER, INTERSTITIAL, REWARDED, APP_OPEN, NATIVE
}
