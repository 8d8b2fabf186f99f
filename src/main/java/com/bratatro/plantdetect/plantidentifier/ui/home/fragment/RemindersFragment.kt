/*
 * Shows the reminders held by an activity-scoped RemindViewModel, switching between the list and
 * an empty-state layout. initView logs a screen view, creates the adapter, attaches a click
 * handler, starts observing reminders and then requests a load. onResume requests the load again,
 * so the list refreshes each time the fragment resumes. Each emission resubmits the full list to
 * the same adapter instance.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

import app.adapter3.ReminderDelegate
import analytics.AnalyticsHolder
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import ui2.BaseFragment
import com.applovin.impl.mediation.debugger.ui.testmode.b_2
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.viewmodel.RemindViewModel
import app.binding.ListContainerBaseBinding
import app.di.AppViewModels
import extensions.hide
import extensions.show

class RemindersFragment : BaseFragment<ListContainerBaseBinding>(R.layout.fragment_reminders) {

    /**
     * Scoped to the host activity, so fragments of that activity that use activityViewModels get
     * this same instance and its reminders.
     */
    private val viewModel: RemindViewModel by activityViewModels { AppViewModels.factory(requireContext()) }
    private lateinit var adapter: ReminderDelegate

    override fun initListeners() { /* no-op */ }

    override fun initView() {
        val screenName = RemindersFragment::class.java.simpleName
        AnalyticsHolder.firebaseAnalytics?.let { analytics ->
            val bundle = Bundle()
            // The name is capped at 40 characters; "RemindersFragment" has 17, so it is logged
            // unchanged.
            bundle.putString("screen_name", screenName.take(40))
            bundle.putString("screen_class", screenName.take(40))
            analytics.logEvent("screen_view", bundle)
        }
        // Must be assigned before the observer below runs, because the observer reads this
        // lateinit field.
        adapter = ReminderDelegate()

        binding.secondLayout.setOnClickListener(b_2(this, 6))

        // Observes with this view's lifecycle as owner. An empty list hides the list view and shows
        // rootLayout instead.
        viewModel.reminders.observe(viewLifecycleOwner) { reminders ->
            val hasList = reminders.isNotEmpty()
            if (hasList) {
                binding.listView.show();
                binding.rootLayout.hide()
            } else {
                binding.listView.hide();
                binding.rootLayout.show()
            }
            adapter.submitList(reminders)
            binding.listView.adapter = adapter
        }

        viewModel.loadReminders()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes reminders changed elsewhere appear when the fragment
        // comes back.
        viewModel.loadReminders()
    }
}
