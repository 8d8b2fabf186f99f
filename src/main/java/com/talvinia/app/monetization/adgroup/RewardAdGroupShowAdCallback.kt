/*
 * Wraps a reward-result handler in a function object, passing each result on unchanged with no
 * extra work.
 */
package com.talvinia.app.monetization.adgroup

import adresult.AdRewardResult

private class RewardAdGroupShowAdCallback(
    val callback: (AdRewardResult) -> Unit,
) : (AdRewardResult) -> Unit {
    override fun invoke(result: AdRewardResult) {
        callback(result)
    }
}
