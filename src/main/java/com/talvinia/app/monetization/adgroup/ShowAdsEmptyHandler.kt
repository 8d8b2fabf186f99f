package com.talvinia.app.monetization.adgroup

/**
 * A shared no-argument callback that does nothing, for places that require a handler.
 */
val ShowAdsEmptyHandler = {}
