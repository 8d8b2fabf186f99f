/*
 * Checks Home's bottom bar. Each tap swaps the fragment in host_fragment and moves the activated
 * state to that tab's icon, clearing it from the previous one. On the Plant tab the test also
 * follows its ViewPager, whose two tabs hold My Garden and Reminders as child fragments.
 */
package com.bratatro.plantdetect.plantidentifier

import android.os.Looper
import android.view.View
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.tap
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.DiagnoseFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.HomeFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.MyGardenFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.PlantFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.RemindersFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.SettingFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home and its bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class HomeTest {

    @Test
    fun bottomBarShowsEachTab() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Reads whichever fragment is in the host container now, so each call sees the latest
        // swap.
        val shown = { home.supportFragmentManager.findFragmentById(R.id.host_fragment) }
        assertTrue(shown() is HomeFragment)
        assertTrue(home.binding.homeIcon.isActivated)

        tap(home.binding.llDiagnose)
        assertTrue(shown() is DiagnoseFragment)
        assertTrue(home.binding.diagnoseIcon.isActivated && !home.binding.homeIcon.isActivated)

        tap(home.binding.llPlant)
        val plants = shown() as PlantFragment
        assertTrue(home.binding.planIcon.isActivated)
        val tabs = plants.binding.tabLayout
        // Tab titles are compared in order, so a reordered pager fails here.
        assertEquals(listOf("My Garden", "Reminders"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(plants.childFragmentManager.fragments.any { it is MyGardenFragment })
        // Switching without smooth scrolling and then idling the main looper lets the pager create
        // the second page's fragment before the check.
        plants.binding.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(plants.childFragmentManager.fragments.any { it is RemindersFragment })

        tap(home.binding.llSetting)
        assertTrue(shown() is SettingFragment)
        assertTrue(home.binding.settingIcon.isActivated && !home.binding.planIcon.isActivated)

        tap(home.binding.llHome)
        assertTrue(shown() is HomeFragment)
        assertTrue(home.binding.homeIcon.isActivated && !home.binding.settingIcon.isActivated)
    }
}
