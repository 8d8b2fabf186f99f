/*
 * Hosts a two-page ViewPager2 of the user's garden and reminders, with tab titles kept in step by
 * TabLayoutMediator. The pager adapter builds a new MyGardenFragment or RemindersFragment for each
 * position, and the mediator's title lambda uses the same positions, so the two must change
 * together.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import analytics.AnalyticsHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatro.plantdetect.plantidentifier.R
import ui2.BaseFragment as BasePagerFragment
import purchase.HistoryImageClickListener
import app.binding.TabPagerBaseBinding

class PlantFragment : BasePagerFragment<TabPagerBaseBinding>(R.layout.fragment_plant) {
    override fun initListeners() {

    }

    /**
     * Built on this fragment, so its pages live in this fragment's child FragmentManager and go
     * with it.
     */
    inner class PlantPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {

        /**
         * Positions are only 0 and 1, so the else branch in createFragment is never reached with
         * this count.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MyGardenFragment()
                1 -> RemindersFragment()
                else -> MyGardenFragment()
            }
        }
    }

    override fun initView() {
        val simpleName = PlantFragment::class.java.simpleName
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, simpleName.take(40))
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, simpleName.take(40))
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
        // The adapter has to be set before attach() below, because TabLayoutMediator throws when
        // the ViewPager2 has no adapter.
        binding.viewPager.adapter = PlantPagerAdapter(this)

        binding.let { binding ->
            TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager
            ) { tab, position ->
                tab.text = when (position) {
                    0 -> "My Garden"
                    1 -> "Reminders"
                    else -> ""
                }
            }.attach()
        }
        binding.imgHistory.setOnClickListener(HistoryImageClickListener(this@PlantFragment, 5))
    }

}
