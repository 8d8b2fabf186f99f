/*
 * Callback object whose invoke does nothing and returns Unit.
 */
package com.talvinia.app.monetization.adunit

internal object BannerLoadBannerEmpty2 : () -> Unit {
    override fun invoke() = Unit
}
