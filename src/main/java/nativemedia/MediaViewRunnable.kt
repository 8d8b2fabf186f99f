package nativemedia

import android.widget.ImageView
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Fits an image in the native ad's media view, once the view has its size.
 */
class MediaViewRunnable(private val nativeAdView: NativeAdView) : Runnable {
    /**
     * Sets center-crop scaling on the native ad view's media view; when no media view is attached,
     * the safe call does nothing.
     */
    override fun run() {
        nativeAdView.mediaView?.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
    }
}
