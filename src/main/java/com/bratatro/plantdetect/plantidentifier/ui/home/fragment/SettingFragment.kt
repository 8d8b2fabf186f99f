/*
 * Settings screen that logs a screen view when its view is set up. It then attaches click handlers
 * to the language, policy and share arrows, each built from this fragment and an integer argument.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

import analytics.AnalyticsHolder
import android.os.Bundle
import ui2.BaseFragment
import com.applovin.impl.mediation.debugger.ui.testmode.c_2
import com.applovin.impl.mediation.debugger.ui.testmode.d_2
import com.applovin.impl.mediation.debugger.ui.testmode.e_2
import com.bratatro.plantdetect.plantidentifier.R
import app.binding.SettingsBaseBinding

class SettingFragment : BaseFragment<SettingsBaseBinding>(R.layout.fragment_setting) {

    var lastClickTime: Long = 0

    override fun initListeners() { /* no-op */
    }

    override fun initView() {
        val screenName = SettingFragment::class.java.simpleName
        AnalyticsHolder.firebaseAnalytics?.let { analytics ->
            val bundle = Bundle()
            // The name is capped at 40 characters; "SettingFragment" has 15, so it is logged
            // unchanged.
            bundle.putString("screen_name", screenName.take(40))
            bundle.putString("screen_class", screenName.take(40))
            analytics.logEvent("screen_view", bundle)
        }

        binding.arrowLanguage.setOnClickListener(c_2(this, 5))
        binding.arrowPolicy.setOnClickListener(d_2(this, 5))
        binding.arrowShare.setOnClickListener(e_2(this, 4))
    }

}
