package com.talvinia.app.monetization.adgroup

/**
 * A shared callback that takes a string and ignores it, for places that require a handler.
 */
val ShowAdsIgnoreStringB: (String) -> Unit = {}
