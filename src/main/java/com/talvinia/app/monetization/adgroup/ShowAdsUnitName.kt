package com.talvinia.app.monetization.adgroup

import com.talvinia.app.monetization.adunit.AppOpenAdUnit

/**
 * Maps a unit to its adUnitName; the adUnitId is not part of the result.
 */
class ShowAdsUnitName : (AppOpenAdUnit) -> String {
    override fun invoke(unit: AppOpenAdUnit): String {
        return unit.adUnitName
    }
}
