package app.monetization

import com.bratatro.plantdetect.plantidentifier.R

/**
 * The ids of the ad layouts' views (the app's R.id) under the name the ad code reads them by.
 */
object AdLayoutIds {
    @JvmField val ad_media = R.id.ad_media
    @JvmField val ad_headline = R.id.ad_headline
    @JvmField val ad_body = R.id.ad_body
    @JvmField val ad_call_to_action = R.id.ad_call_to_action
    @JvmField val ad_app_icon = R.id.ad_app_icon
    @JvmField val ad_advertiser = R.id.ad_advertiser
    @JvmField val banner_container = R.id.banner_container
    @JvmField val shimmer_container_banner = R.id.shimmer_container_banner
}
