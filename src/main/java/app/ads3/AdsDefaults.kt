/*
 * Empty object that serves as the receiver for extension functions such as getAdsInstance.
 */
package app.ads3

object AdsDefaults {

}
