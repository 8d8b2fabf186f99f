package app.ads3

/**
 * Returns the shared [AdsInstance] via `AdsDefaults.`[getAdsInstance].
 */
fun AdsDefaults.getAdsInstance(): AdsInstance = AdsInstance.getInstance()
