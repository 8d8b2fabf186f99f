/*
 * Runs a three-page intro pager that moves forward only through the next button and shows a native
 * ad for each page in one shared frame container. When a page is selected, the listener observes
 * that page's AdsStorage LiveData and posts a display runnable for a non-null ad, or hides the
 * container on null. Pages 0 and 1 also start loading the next page's ad when a flag in the
 * "remote_config" preferences allows it, or post null instead. Tapping next on the last page
 * schedules DelayedNextPage after one second rather than moving the pager. The page listener is
 * registered in setupViews and unregistered in onDestroy.
 */
package com.bratatro.plantdetect.plantidentifier.ui.intro

import adcallbacks.NativeAdIntro2Callback
import adcallbacks.NativeAdIntro3Callback
import app.monetization.NativeAdManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ui2.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import app.binding.AbstractMainBinding
import extensions.AdViewUtils
import introscreen.AdIntro1Display
import introscreen.AdIntro2Display
import introscreen.AdIntro3Display
import introscreen.DelayedNextPage
import introscreen.IntroPageFragment
import remoteconfig.RemoteConfigFlags

class IntroActivity : BaseActivity<AbstractMainBinding>(R.layout.activity_intro) {

    companion object {
        /**
         * Index of the first page, used as the first branch in onPageSelected.
         */
        const val START_PAGE = 0
    }
    /**
     * Kept in a field so that onDestroy can unregister the same instance that setupViews
     * registered.
     */
    private val pageChangeListener = PageChangeListener()

    override fun setupViews() {
        binding.pager.adapter = IntroPagerAdapter()
        binding.pager.registerOnPageChangeCallback(pageChangeListener)
        // With swiping turned off, the next button is the only shown way to change pages, so pages
        // are reached in order 0, 1, 2 and each preload runs before the next page observes its ad.
        binding.pager.setUserInputEnabled(false)

        AdViewUtils.setOnClick(binding.txtNext) {
            val pageNumber = binding.pager.currentItem
            // For example, tapping on page 1 moves the pager to page 2, while tapping on page 2
            // leaves the pager where it is and posts DelayedNextPage to run 1000 ms later.
            if (pageNumber >= 2) {
                Handler(mainLooper).postDelayed(DelayedNextPage(this@IntroActivity), 1000)
            } else {
                binding.pager.currentItem = pageNumber + 1
            }
        }
    }

    inner class IntroPagerAdapter : FragmentStateAdapter(this@IntroActivity) {

        /**
         * Three pages match indices 0 to 2, which onPageSelected and the click check both use.
         */
        override fun getItemCount(): Int = 3

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            // Each fragment gets its position under the key "page".
            bundle.putInt("page", position)
            return IntroPageFragment().apply { arguments = bundle }
        }

    }


    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            when (position) {
                START_PAGE -> {
                    // Preload the second page's native ad when remote config enables it
                    if(RemoteConfigFlags.parseFlag(getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("is_load_native_intro_2", "") ?: "", true)){
                        // Starts loading page 1's ad while page 0 is still showing, so the ad can
                        // be ready when page 1 observes nativeAdIntro2.
                        NativeAdManager.getInstance().loadNativeAd(this@IntroActivity, "null", NativeAdIntro2Callback())
                    }else{
                        // Posting null means page 1's observer receives null and hides the
                        // container, so the page does not wait for an ad.
                        AdsStorage.nativeAdIntro2.postValue(null)
                    }

                    // The activity is the lifecycle owner, so this callback runs only while the
                    // activity is active and stops when it is destroyed. Page 0 reads
                    // nativeAdSecondary and not a holder of its own.
                    AdsStorage.nativeAdSecondary.observe(this@IntroActivity) { nativeAd: NativeAd? ->
                        if (nativeAd != null) {
                            Handler(mainLooper).post(AdIntro1Display(this@IntroActivity, nativeAd))
                            val frameContainer: FrameLayout = binding.frameContainer
                            Log.e("vu","showNativeAdInIntro1: ${frameContainer.visibility} ${frameContainer.width} ${frameContainer.height} ${frameContainer.childCount}")
                        } else {
                            AdViewUtils.hide(binding.frameContainer)
                        }
                    }
                    binding.txtNext.setText(getString(R.string.next))
                    // Only the dot for the selected page gets the selected drawable, and the same
                    // pattern repeats for pages 1 and 2.
                    binding.firstIcon.setImageResource(R.drawable.ic_dot_select)
                    binding.secondIcon.setImageResource(R.drawable.ic_dot_not_select)
                    binding.thirdIcon.setImageResource(R.drawable.ic_dot_not_select)
                    val frameContainer: FrameLayout = binding.frameContainer
                    Log.e("vu","onPageSelected$position: ${frameContainer.visibility} ${frameContainer.width} ${frameContainer.height}")
                }
                1 -> {
                    // Receives whatever the page 0 branch loaded or posted for nativeAdIntro2.
                    AdsStorage.nativeAdIntro2.observe(this@IntroActivity) { nativeAd: NativeAd? ->
                        if (nativeAd != null) {
                            Handler(mainLooper).post(AdIntro2Display(this@IntroActivity, nativeAd))
                            val frameContainer: FrameLayout = binding.frameContainer
                            Log.e("vu","showNativeAdInIntro2: ${frameContainer.visibility} ${frameContainer.width} ${frameContainer.height} ${frameContainer.childCount}")
                        } else {
                            AdViewUtils.hide(binding.frameContainer)
                        }

                    }
                    // Preload the third page's native ad when remote config enables it
                    if(RemoteConfigFlags.parseFlag(getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString("is_load_native_intro_3", "") ?: "", true)){
                        NativeAdManager.getInstance()
                            .loadNativeAd(this@IntroActivity, "null", NativeAdIntro3Callback())
                    }else{
                        // Page 2's observer then receives null and hides the container.
                        AdsStorage.nativeAdIntro3.postValue(null)
                    }

                    binding.txtNext.setText(getString(R.string.next))
                    binding.firstIcon.setImageResource(R.drawable.ic_dot_not_select)
                    binding.secondIcon.setImageResource(R.drawable.ic_dot_select)
                    binding.thirdIcon.setImageResource(R.drawable.ic_dot_not_select)
                    val frameContainer: FrameLayout = binding.frameContainer
                    Log.e("vu","onPageSelected$position: ${frameContainer.visibility} ${frameContainer.width} ${frameContainer.height}")
                }
                2 -> {
                    AdsStorage.nativeAdIntro3.observe(this@IntroActivity) { nativeAd: NativeAd? ->
                        if (nativeAd != null) {
                            Handler(mainLooper).post(AdIntro3Display(this@IntroActivity, nativeAd))
                            val frameContainer: FrameLayout = binding.frameContainer
                            Log.e("vu","showNativeAdInIntro3: ${frameContainer.visibility} ${frameContainer.width} ${frameContainer.height} ${frameContainer.childCount}")
                        } else {
                            AdViewUtils.hide(binding.frameContainer)
                        }
                    }

                    // Unlike pages 0 and 1, this branch leaves the txtNext text unchanged.
                    binding.firstIcon.setImageResource(R.drawable.ic_dot_not_select)
                    binding.secondIcon.setImageResource(R.drawable.ic_dot_not_select)
                    binding.thirdIcon.setImageResource(R.drawable.ic_dot_select)
                    val frameContainer: FrameLayout = binding.frameContainer
                    Log.e("vu","onPageSelected$position: ${frameContainer.visibility} ${frameContainer.width} ${frameContainer.height}")
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy runs while binding is still usable, and it stops
        // page callbacks from reaching a destroyed activity.
        binding.pager.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

}
