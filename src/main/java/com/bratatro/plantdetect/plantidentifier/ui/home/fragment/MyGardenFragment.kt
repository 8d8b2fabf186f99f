/*
 * Lists the user's saved plants from the PlantViewModel shared with the host activity, and
 * switches between the list and an empty layout as the data changes. The view model's myPlantList
 * LiveData feeds the adapter. getListMyPlant is asked for a fresh load on view setup and again on
 * every resume. Row taps, long presses, and the add-reminder and dots child views each go to a
 * different screen or listener, with the row position read from the clicked view's tag.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.activityViewModels
import app.adapter3.PlantAdapter
import analytics.AnalyticsHolder
import app.di.AppViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
import extensions.hide
import extensions.show
import fragments.AddReminderListener
import ui2.BaseFragment as BaseListFragment
import fragments.DotsClickListener
import entity.ItemTypeProvider
import app.binding.PlantListBaseBinding

class MyGardenFragment : BaseListFragment<PlantListBaseBinding>(R.layout.fragment_my_garden) {
    /**
     * activityViewModels scopes the instance to the host activity, so other fragments of that
     * activity that ask the same way get the same PlantViewModel and list.
     */
    val viewModel by activityViewModels<PlantViewModel> { AppViewModels.factory(requireContext()) }
    /**
     * Assigned in initView; the click lambdas and the observer read it, so none of them may run
     * before that.
     */
    lateinit var adapter: PlantAdapter
    override fun initListeners() {

    }

    override fun initView() {
        val simpleName = MyGardenFragment::class.java.simpleName
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, simpleName.take(40))
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, simpleName.take(40))
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
        // This one list is handed to the adapter at construction, then cleared and refilled in the
        // observer and passed again through setItems.
        val items = arrayListOf<ItemTypeProvider>()
        adapter = PlantAdapter(items)
        binding.plantList.setAdapter(adapter)
        // A tap on a row opens that plant's details.
        adapter.itemClickListener = {
            (adapter.getItem(it.tag as Int) as? PlantDetailMyPlant)?.let { plant ->
                startActivity(Intent(requireContext(), PlantDetailActivity::class.java).putExtra("id", plant.id))
            }
        }
        // A long press selects the row's plant and opens the reminder screen for it.
        adapter.longClickListener = {
            (adapter.getItem(it.tag as Int) as? PlantDetailMyPlant)?.let { plant ->
                viewModel.onChangeSelectedId(id = plant.id.toString())
                // The plant itself reaches ReminderActivity through the shared view model's
                // selected id set just above, not through the intent; the extras only carry
                // PLANT_REMIND_KEY set to OPEN_REMINDER_SCREEN.
                startActivity(Intent(requireContext(), ReminderActivity::class.java).putExtras(Bundle().apply {
                    putInt(AppTag.AppKey.PLANT_REMIND_KEY, AppTag.AppValue.OPEN_REMINDER_SCREEN)
                }))
            }
        }
        adapter.setChildClickListener(R.id.tvAddReminder, AddReminderListener(this@MyGardenFragment))
        adapter.setChildClickListener(R.id.ivDots, DotsClickListener(this@MyGardenFragment))
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. On an empty
        // list only the visibility flips: items and the adapter keep the previous rows, hidden
        // behind rootLayout.
        viewModel.myPlantList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.rootLayout.hide()
                binding.plantList.show()
                items.clear()
                items.addAll(it)
                adapter.setItems(items)
            } else {
                binding.rootLayout.show()
                binding.plantList.hide()
            }
        }
        viewModel.getListMyPlant()

        binding.apply {
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, for example after coming back from PlantDetailActivity or
        // ReminderActivity.
        viewModel.getListMyPlant()
    }
}
