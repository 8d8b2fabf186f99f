/*
 * A stateless check used like a function. Enabled with status Loading gives false (keep); disabled
 * with Ready gives true (skip).
 */
package com.talvinia.app.monetization.adgroup

import com.talvinia.app.monetization.enums.AdStatus

internal class AdUnitGroupSkipCheck {
    suspend operator fun invoke(isEnabled: Boolean, status: AdStatus): Boolean {
        // A group is skipped when it is disabled or its status is Failure. Any other status keeps
        // it.
        return !isEnabled || status == AdStatus.Failure
    }
}
