/*
 * Maps any ad unit, whatever its type argument, to its adUnitName.
 */
package com.talvinia.app.monetization.adgroup

import app.ads.AdUnitBase

class ShowAdsUnitName : (AdUnitBase<*>) -> String {
    override fun invoke(unit: AdUnitBase<*>): String {
        return unit.adUnitName
    }
}
