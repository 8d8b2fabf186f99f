/*
 * Click listeners for the Reminders and Settings tabs, each starting an activity from its
 * fragment. The three Settings listeners share the throttle tapAllowed, which reads and writes the
 * fragment's lastClickTime, so a tap on any settings row blocks all of them for a second. The
 * Reminders listener is not throttled.
 */
package com.applovin.impl.mediation.debugger.ui.testmode

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.core.net.toUri
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.RemindersFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.SettingFragment
import com.bratatro.plantdetect.plantidentifier.ui.language.LanguageScreenActivity
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity

// The app's own click listeners for the Reminders and Settings tabs (kind: the row they serve).

/**
 * Reminders tab, kind 6: the add button opens the reminder screen.
 */
class b_2(private val fragment: RemindersFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.startActivity(Intent(fragment.requireContext(), ReminderActivity::class.java))
    }
}

// A second tap on a settings row within a second of the last one is ignored.
private fun SettingFragment.tapAllowed(): Boolean {
    val now = SystemClock.elapsedRealtime()
    // elapsedRealtime counts from boot and ignores clock changes. With the last accepted tap at
    // 5000 ms, a tap at 5600 gives 600 and is refused without moving lastClickTime, so a tap at
    // 6100 gives 1100 and goes through.
    if (now - lastClickTime < 1000) return false
    lastClickTime = now
    return true
}

/**
 * Settings, kind 5: the language row opens the language screen as reached from Home.
 */
class c_2(private val fragment: SettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.tapAllowed()) return
        fragment.startActivity(
            Intent(fragment.requireContext(), LanguageScreenActivity::class.java).putExtra("isFromHome", true)
        )
    }
}

/**
 * Settings, kind 5: the privacy policy row opens the policy page.
 */
class d_2(private val fragment: SettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.tapAllowed()) return
        // The page opens in another app through ACTION_VIEW, with the settings screen left
        // underneath.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, "https://policy.example/privacy-policy".toUri()))
    }
}

/**
 * Settings, kind 4: the share row shares the app's store link.
 */
class e_2(private val fragment: SettingFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!fragment.tapAllowed()) return
        // The link is built from the running package name, so it follows the installed application
        // id.
        val link = "https://play.google.com/store/apps/details?id=" + fragment.requireContext().packageName
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        // A null chooser title leaves the system's default heading.
        fragment.startActivity(Intent.createChooser(share, null))
    }
}
