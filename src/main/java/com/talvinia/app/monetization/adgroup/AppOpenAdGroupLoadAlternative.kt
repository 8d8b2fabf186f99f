/*
 * Wraps loadAlternativeBlocking as a suspend extension, passing context and timeout through
 * unchanged.
 */
package com.talvinia.app.monetization.adgroup

import android.content.Context

suspend fun AppOpenAdGroup.loadAlternative(context: Context, timeout: Long) {
    loadAlternativeBlocking(context, timeout)
}
