package adholder

import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad as a native unit keeps it.
 */
class AdHolder(val nativeAd: NativeAd?)
