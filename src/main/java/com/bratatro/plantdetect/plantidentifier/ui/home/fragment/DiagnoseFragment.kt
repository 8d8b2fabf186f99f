/*
 * Shows the diagnose screen: on view setup it logs a screen_view analytics event when an analytics
 * instance is available, then wires the screen's taps. A tap on the top container only shows a
 * "coming soon" toast. The bacterial, fungi and rust category rows each start
 * CommonProblemActivity with a "PROBLEM" extra naming that category. No state is kept between
 * calls, and all wiring happens in initView.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import analytics.AnalyticsHolder
import ui2.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.commonproblem.CommonProblemActivity
import extensions.setOnClick
import app.binding.HomeContentBinding

class DiagnoseFragment : BaseFragment<HomeContentBinding>(R.layout.fragment_diagnose) {
    override fun initListeners() {
    }

    override fun initView() {
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        // Analytics is optional: when the holder has no instance, logging is skipped and the rest
        // of the view setup still runs.
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_NAME,
                "DiagnoseFragment".take(40)
            )
            bundle.putString(
                FirebaseAnalytics.Param.SCREEN_CLASS,
                "DiagnoseFragment".take(40)
            )
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
        binding.apply {
            imageView.setOnClickListener {
            }

            container.setOnClick {
                Toast.makeText(requireActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show()
            }
            // Setting the selected state on a TextView is what lets it marquee-scroll, if its
            // layout is set up for that; the same holds for the four category labels below.
            textView.isSelected = true
            diseaseCategories.apply {
                tvClubroot.isSelected = true
                tvBacteria.isSelected = true
                tvFungi.isSelected = true
                tvRust.isSelected = true

                yellowLeave.setOnClickListener {
                }
                // The three category rows differ only in the "PROBLEM" value ("bacterial", "fungi"
                // or "rust"), so changing one of these strings changes what CommonProblemActivity
                // is handed.
                llBacterial.setOnClick {
                    startActivity(Intent(requireContext(), CommonProblemActivity::class.java).apply {
                        putExtra("PROBLEM", "bacterial")
                    })
                }
                llfungi.setOnClick {
                    startActivity(Intent(requireContext(), CommonProblemActivity::class.java).apply {
                        putExtra("PROBLEM", "fungi")
                    })
                }
                llRust.setOnClick {
                    startActivity(Intent(requireContext(), CommonProblemActivity::class.java).apply {
                        putExtra("PROBLEM", "rust")
                    })
                }
            }

        }
    }
}
