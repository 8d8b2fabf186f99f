/*
 * Click listeners for My Garden rows. Each holds the fragment to reach its context, adapter and
 * view model. One starts the reminder screen; the other reads the row position from the clicked
 * view's tag, deletes that plant through the view model and publishes a list without it.
 */
package fragments

import android.content.Intent
import android.view.View
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.MyGardenFragment
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity

/**
 * A garden row's "add reminder": opens the reminder screen.
 */
class AddReminderListener(private val fragment: MyGardenFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The intent carries no extras, so the reminder screen is not told which plant;
        // requireContext throws if the fragment is detached.
        fragment.startActivity(Intent(fragment.requireContext(), ReminderActivity::class.java))
    }
}

/**
 * A garden row's menu dots: removes that plant from My Garden. The row's position is the clicked
 * view's tag.
 */
class DotsClickListener(private val fragment: MyGardenFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tag must be the Int position set when the row was bound; a missing or non-Int tag,
        // or a non-matching item type, throws.
        val plant = fragment.adapter.getItem(view.tag as Int) as PlantDetailMyPlant
        fragment.viewModel.deletePlant(plant)
        // Minus drops only the first entry equal to plant, and a null current value counts as
        // empty; setting value notifies observers and must happen on the main thread, as a click
        // does.
        fragment.viewModel.myPlantList.value = fragment.viewModel.myPlantList.value.orEmpty() - plant
    }
}
