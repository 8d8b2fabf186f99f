/*
 * Acts on the remote-config fetch result; if the task did not succeed it does nothing at all. On
 * success it copies ten config values into SharedPrefsHelper under their own key names. It then
 * reads back the splash-banner flag and either builds an adaptive banner with a shimmer
 * placeholder or hides the banner. After that it starts the splash interstitial load and observes
 * its result, either showing the ad after two seconds or moving the splash on to the language
 * screen. Finally it starts two background loads for the language-screen native ads.
 */
package com.bratatro.plantdetect.plantidentifier.ui.splash

import android.content.res.Resources
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import ads.AdShimmerListener
import app.monetization.NativeAdManager
import ads.PaidEventListener
import be.d_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import interstitial.ShowInterRunnable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.ads4.SharedPrefsHelper

class RemoteConfigCompleteListener(
    private val remoteConfig: d_2,
    private val activity: SplashActivity
) : OnCompleteListener<Any?> {

    override fun onComplete(task: Task<Any?>) {
        val context = activity
        if (task.isSuccessful) {

            // Each put pairs a value from remoteConfig.b with the same string as its key, so the
            // stored keys match the remote-config names one for one.
            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_banner_splash"),
                "is_load_banner_splash"
            )


            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_banner_home"),
                "is_load_banner_home"
            )

            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_banner_others"),
                "is_load_banner_others"
            )

            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_banner_scan"),
                "is_load_banner_scan"
            )

            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_inter_splash_high"),
                "is_load_inter_splash_high"
            )

            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_inter_splash"),
                "is_load_inter_splash"
            )


            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_native_language_high"),
                "is_load_native_language_high"
            )

            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_native_language"),
                "is_load_native_language"
            )



            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_native_language_dup"),
                "is_load_native_language_dup"
            )

            SharedPrefsHelper.putValue(
                remoteConfig.b("is_load_native_language_dup_high"),
                "is_load_native_language_dup_high"
            )


            // This read depends on the put for the same key above having run first; true is passed
            // alongside the key, and the result is cast to Boolean.
            if (SharedPrefsHelper.getValue(true, "is_load_banner_splash") as Boolean) {

                // Used here only to build the paid-event listener for the banner.
                val adManager = NativeAdManager.getInstance()

                val adContainer = context.findViewById<FrameLayout>(R.id.banner_container)
                val shimmerContainer =
                    context.findViewById<ShimmerFrameLayout>(R.id.shimmer_container_banner)
                // The placeholder is shown and started before the request, so there is visible
                // space while the banner loads; AdShimmerListener is given both containers.
                shimmerContainer.visibility = View.VISIBLE

                shimmerContainer.startShimmer()
                try {
                    val adView = AdView(context).apply {
                        adUnitId = "ca-app-pub-0000000000000000/0000000000"
                    }
                    adContainer.addView(adView)

                    val display = context.windowManager.defaultDisplay
                    val outMetrics = DisplayMetrics()
                    display.getMetrics(outMetrics)

                    // Width is converted from pixels to dp, and toInt truncates. For example, 1080
                    // px at density 2.75 gives 392.7, which becomes 392 dp.
                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        context,
                        (outMetrics.widthPixels / outMetrics.density).toInt()
                    )

                    // Converts the banner height from dp to px with the system density, and the
                    // +0.5f rounds to the nearest pixel. For example, a 62 dp height at density
                    // 2.75 gives 170.5 + 0.5, which becomes 171 px.
                    shimmerContainer.layoutParams.height =
                        (adSize.height * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    adView.setAdSize(adSize)
                    adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                    val adRequest = AdRequest.Builder().build()
                    adView.loadAd(adRequest)

                    adView.setOnPaidEventListener(
                        PaidEventListener(
                            adManager,
                            context,
                            adView
                        )
                    )
                    adView.adListener = AdShimmerListener(shimmerContainer, adContainer)
                } catch (e: Exception) {
                    // A failure anywhere in the banner setup is only printed, so the interstitial
                    // and native loads below still run.
                    e.printStackTrace()
                }
            } else {
                // When the flag is false no banner is requested and its view is removed from the
                // layout.
                context.binding.bannerSplash.visibility = View.GONE
            }


            // This coroutine belongs to the activity's lifecycle and is cancelled if the splash is
            // destroyed.
            context.lifecycleScope.launch {
                AdsStorage.loadInterSplash(context)
            }


            // Observing with the activity as owner delivers values only while it is started, and
            // delivers the current value on start. A non-null ad is shown two seconds later
            // through ShowInterRunnable; a null value sends the splash straight to the language
            // screen.
            AdsStorage.interstitialAd.observe(context) { interstitialAd: InterstitialAd? ->
                if (interstitialAd != null) {
                    Handler(context.mainLooper).postDelayed(
                        ShowInterRunnable(context, interstitialAd), 2000
                    )
                } else {
                    context.proceedToLanguage()
                }

            }

            // Each of these scopes is new and not tied to the activity, so these loads run on IO
            // and carry on even after the splash finishes.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                AdsStorage.loadAdsNativeLanguageScreen(context)
            }


            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                AdsStorage.loadAdsNativeLanguageScreenDup(context)
            }

        }
    }

}
