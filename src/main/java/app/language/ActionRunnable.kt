/*
 * Wraps one call on a stored target object as a Runnable, with index choosing which call is made
 * and which type target is cast to. Each index from 0 to 9 has its own branch, and every other
 * value falls to the last one. A target of the wrong type for its index throws ClassCastException
 * when run.
 */
package app.language

import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.bratatro.plantdetect.plantidentifier.ui.splash.SplashActivity
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.NativeAd
import com.vungle.ads.g_2
import com.vungle.ads.internal.a_2
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.presenter.MRAIDPresenter
import com.vungle.ads.internal.util.ActivityManager

internal class ActionRunnable(private val target: Any, private val index: Int) : Runnable {
    override fun run() {
        when (index) {
            // Index 0 registers the splash ads observer on a SplashInter2FloorActivity; index 1
            // calls proceedToLanguage on a SplashActivity.
            0 -> {
                val splashInter2FloorActivity = target as SplashInter2FloorActivity
                splashInter2FloorActivity.registerSplashAdsObserver()
            }

            1 -> {
                val activity = target as SplashActivity
                activity.proceedToLanguage()
            }

            2 -> {
                CommonInitAwaitingGetHeaderBiddingToken.a(target as CommonInitAwaitingGetHeaderBiddingToken)
            }

            3 -> {
                UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            }

            4 -> {
                ScarBannerContainer.a(target as ScarBannerContainer)
            }

            5 -> {
                g_2.a.e(target as g_2)
            }

            6 -> {
                NativeAd.b.c(target as NativeAd)
            }

            7 -> {
                a_2.a.f(target as a_2)
            }

            8 -> {
                BaseAdLoader.a(target as BaseAdLoader)
            }

            9 -> {
                MRAIDPresenter.c(target as MRAIDPresenter)
            }

            else -> {
                ActivityManager.b(target as ActivityManager)
            }
        }
    }
}
