package com.talvinia.app.monetization.adgroup

import com.talvinia.app.monetization.adunit.InterstitialAdUnit

/**
 * Selector returning an ad unit's adUnitName.
 */
val ShowAdsUnitName = { ad: InterstitialAdUnit -> ad.adUnitName }
