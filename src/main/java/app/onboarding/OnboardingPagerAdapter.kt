package app.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import remoteconfig.parseFlag

/**
 * Adapter for managing onboarding fragments in a ViewPager2.
 *
 * This adapter supports two configurations based on remote config settings:
 * 1. Three onboarding screens + ad screen (when an ad flag is enabled)
 * 2. Three onboarding screens without ad screen (when ad flags are disabled)
 *
 * @param activity Host activity for creating fragments
 * @param listener Listener passed to the onboarding fragments
 */
class OnboardingPagerAdapter(
    private val activity: FragmentActivity,
    private val listener: AdCompletionListener
) : FragmentStateAdapter(activity) {

    // Read once: ViewPager2 is not told of a change, so the pages must not change with the network
    // while they show.
    private val online = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        .let { it.getNetworkCapabilities(it.activeNetwork) }
        ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /**
     * Returns the total number of items in the adapter.
     * The count varies based on remote config settings.
     *
     * @return Number of fragments to display
     */
    override fun getItemCount(): Int {
        // Recomputed on every call from the network state read at creation and the stored flags.
        // Either condition below gives four pages, otherwise three.
        return when {
            // Offline, this branch fails and only the next flag can still give four pages.
            online &&
                    activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                        .getString("native_onboarding_full_scr", "")
                        .orEmpty()
                        .parseFlag(default = true) -> 4

            // Here an unset or empty value counts as disabled, as in createFragment.
            activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .getString("native_onboarding_full_screen_2floor", "")
                .orEmpty()
                .parseFlag(default = false) -> 4

            else -> 3
        }
    }

    /**
     * Creates a fragment for the specified position based on remote config settings.
     * Position mapping varies based on configuration:
     *
     * When an ad flag is enabled:
     * - Position 0, 1, 3: Onboarding screens
     * - Position 2: Full screen ad screen
     *
     * When no ads are enabled:
     * - Position 0-2: Onboarding screens only
     *
     * @param position Position in the ViewPager2
     * @return Configured fragment instance
     */
    override fun createFragment(position: Int): Fragment {
        val isFullScreenAd = online &&
                activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                    .getString("native_onboarding_full_scr", "")
                    .orEmpty()
                    .parseFlag(default = true)

        // Here an unset or empty value counts as disabled.
        val isFiveAds = activity.getSharedPreferences("remote_config", Context.MODE_PRIVATE)
            .getString("native_onboarding_full_screen_2floor", "")
            .orEmpty()
            .parseFlag(default = false)

        // Four-page mapping: the ad page sits at index 2, so index 3 shows content position 2.
        return if (isFullScreenAd || isFiveAds) {
            // Use full screen ad pattern
            when (position) {
                0 -> OnboardingFullFragment.newInstance(0).apply {
                    // The listener is assigned as a property after construction; it is not part of
                    // the arguments bundle.
                    this.listener = this@OnboardingPagerAdapter.listener
                }

                1 -> OnboardingFullFragment.newInstance(1).apply {
                    this.listener = this@OnboardingPagerAdapter.listener
                }

                // The ad page gets no listener and a fixed position of 9999 under its own argument
                // key.
                2 -> OnboardingAdsFullScreenFragment().apply {
                    arguments = Bundle().apply {
                        putInt("on_boarding_position", 9999)
                    }
                }

                3 -> OnboardingFullFragment.newInstance(2).apply {
                    this.listener = this@OnboardingPagerAdapter.listener
                }

                else -> OnboardingFullFragment.newInstance(0).apply {
                    this.listener = this@OnboardingPagerAdapter.listener
                }
            }
        } else {
            // Use regular pattern without the ad screen
            when (position) {
                // Three-page mapping: the pager index equals the content position, and index 0 or
                // any other index falls to position 0.
                1 -> OnboardingFullFragment.newInstance(1).apply {
                    this.listener = this@OnboardingPagerAdapter.listener
                }

                2 -> OnboardingFullFragment.newInstance(2).apply {
                    this.listener = this@OnboardingPagerAdapter.listener
                }

                else -> OnboardingFullFragment.newInstance(0).apply {
                    this.listener = this@OnboardingPagerAdapter.listener
                }
            }
        }
    }
}
