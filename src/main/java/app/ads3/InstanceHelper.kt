package app.ads3

import ads.AdsManager

/**
 * Returns the shared [AdsInstance] via `AdsDefaults.`[getAdsInstance].
 */
fun AdsDefaults.getAdsInstance(): AdsManager = AdsManager.getInstance()
