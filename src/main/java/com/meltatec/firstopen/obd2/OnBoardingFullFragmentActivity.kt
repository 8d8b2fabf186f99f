package com.meltatec.firstopen.obd2

import ads.AdGroupHolder
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.base.ui.BaseActivity
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.enums.AdStatus
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import remoteconfig.RemoteConfigFlags
import app.binding.ViewPagerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.onboarding.AdCompletionListener
import app.onboarding.OnboardingPagerAdapter

class OnBoardingFullFragmentActivity : BaseActivity<ViewPagerBinding>() {

    var currentPage = 0
    var previousOffsetPixels = 0
    var swipeDirection = "NONE"
    private var nextJob: Job? = null
    private var pageJob: Job? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // This also drops the task from recents once super has handled the back press.
        finishAndRemoveTask()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun setupViews() {
        val isAdEnabled = Monetization.adsEnabled
        // Each ad floor is enabled only when ads are on and its remote config flag allows it
        AdGroupHolder.nativeIntro3.apply {
            this.setEnabled(
                isAdEnabled && RemoteConfigFlags.parseFlag(
                    getSharedPreferences("remote_config", MODE_PRIVATE)
                        .getString("native_onboarding_2floor_3", "") ?: "",
                    true
                ),
                isAdEnabled && RemoteConfigFlags.parseFlag(
                    getSharedPreferences("remote_config", MODE_PRIVATE)
                        .getString("is_load_native_intro_3", "") ?: "",
                    true
                )
            )
            this.loadAds(this@OnBoardingFullFragmentActivity)
        }
        AdGroupHolder.nativeOnboardingFullScreen.apply {
            this.setEnabled(
                isAdEnabled && RemoteConfigFlags.parseFlag(
                    getSharedPreferences("remote_config", MODE_PRIVATE)
                        .getString("native_onboarding_full_screen_2floor", "") ?: "",
                    false
                ),
                isAdEnabled && RemoteConfigFlags.parseFlag(
                    getSharedPreferences("remote_config", MODE_PRIVATE)
                        .getString("native_onboarding_full_scr", "") ?: "",
                    false
                )
            )
            this.loadAds(this@OnBoardingFullFragmentActivity)
        }
        // The reward ad is loaded only once the stored scanCount reaches 2.
        if (App.sharePreference.getInt(0, "scanCount") >= 2) {
            AdGroupHolder.rewardAdGroup.apply {
                this.setEnabled(
                    isAdEnabled && RemoteConfigFlags.parseFlag(
                        getSharedPreferences("remote_config", MODE_PRIVATE)
                            .getString("Reward_ad", "") ?: "",
                        true
                    )
                )
                this.loadAds(this@OnBoardingFullFragmentActivity)
            }
        }
        val onboardingPagerAdapter = OnboardingPagerAdapter(this, object : AdCompletionListener {
            override fun onNext() {
                // This advances one page, and the check below uses currentPage as onPageScrolled
                // updates it.
                binding.pager.setCurrentItem(
                    currentPage + 1,
                    true
                )
                // Each onNext call replaces the previous collector, and the next page selection
                // cancels it. From page 1, the target is page 2; if that ad fails, the pager jumps
                // to page 3.
                nextJob?.cancel()
                nextJob = lifecycleScope.launch {
                    AdGroupHolder.nativeOnboardingFullScreen.statusFlow.collect { adStatus ->
                        // Skip the full-screen ad page when its ad failed to load
                        if (currentPage + 1 == 2) {
                            when (adStatus) {
                                AdStatus.Failure -> {
                                    binding.pager.setCurrentItem(3, true)
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }

            override fun onComplete() {
                startActivity(
                    Intent(
                        this@OnBoardingFullFragmentActivity,
                        HomeActivity::class.java
                    )
                )
                finish()
                // The flag is still written after finish(), because finish() does not end this
                // method.
                App.sharePreference.putBoolean("IS_COMPLETE_ONBOARDING", true)
            }
        })
        binding.pager.adapter = onboardingPagerAdapter
        // Up to four pages on each side stay created, so they are not rebuilt when swiping back
        // and forth.
        binding.pager.offscreenPageLimit = 4
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // During a drag, position is the page left of the offset, so currentPage is the
                // leftmost visible page.
                currentPage = position
                swipeDirection = when {
                    // previousOffsetPixels holds the last pixel offset. Equal offsets
                    // keep the previous direction.
                    positionOffsetPixels > previousOffsetPixels -> "RIGHT"
                    positionOffsetPixels < previousOffsetPixels -> "LEFT"
                    else -> swipeDirection
                }
                previousOffsetPixels = positionOffsetPixels
            }

            override fun onPageSelected(position: Int) {
                currentPosition.value = position
                // Each selection cancels the collectors of earlier pages and of the last onNext,
                // then starts its own, which reacts to later statuses while this page is selected.
                nextJob?.cancel()
                pageJob?.cancel()
                pageJob = lifecycleScope.launch {
                    AdGroupHolder.nativeOnboardingFullScreen.statusFlow.collect { adStatus ->
                        val adPagePosition = 2
                        // Move past the ad page in the swipe direction when its ad failed to load
                        if (position == adPagePosition) {
                            when (adStatus) {
                                AdStatus.Failure -> {
                                    // RIGHT gives 2 + (2 - 1) = 3, and LEFT gives 2 - (2 - 1) = 1.
                                    // Any other direction stays on 2.
                                    val automaticNavigatePosition: Int = when (swipeDirection) {
                                        "RIGHT" -> adPagePosition.plus(
                                            adPagePosition - 1
                                        ) // position slide to the right..
                                        "LEFT" -> adPagePosition.minus(
                                            adPagePosition - 1
                                        ) // position slide to the left.
                                        else -> adPagePosition
                                    }
                                    binding.pager.setCurrentItem(
                                        automaticNavigatePosition,
                                        true
                                    )
                                }

                                else -> {

                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun createBinding(): ViewPagerBinding = ViewPagerBinding.inflate(layoutInflater)

    /** Opens the page after position. */
    fun showNextScreen(position: Int) {
        binding.pager.setCurrentItem(position + 1, true)
    }

    companion object {
        /** The selected page, for the pages that watch it. */
        val currentPosition = MutableLiveData<Int>()

        // The first-open language screens start it; isOpenApp starts it as a new task.
        fun start(context: Context, isOpenApp: Boolean) {
            context.startActivity(Intent(context, OnBoardingFullFragmentActivity::class.java)
            .apply {
                if (isOpenApp) {
                    // CLEAR_TASK works only together with NEW_TASK. With both, the task is cleared
                    // first, so back does not return to earlier screens.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            })
        }

        /** Starts loading the first two onboarding pages' native ads ahead of the screen. */
        fun preloadAds(context: Context) {
            AdGroupHolder.nativeIntro1.loadAds(context)
            AdGroupHolder.nativeIntro2.loadAds(context)
        }
    }
}
