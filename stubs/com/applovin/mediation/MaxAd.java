// Stand-in for the AppLovin MAX ad type (com.applovin.mediation.MaxAd).
package com.applovin.mediation;

public interface MaxAd {
}
