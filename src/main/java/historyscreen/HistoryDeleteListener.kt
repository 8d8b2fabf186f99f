/*
 * Child-click listener for history rows: it deletes the scan at the tapped position through the
 * activity's view model, then publishes the list without it.
 */
package historyscreen

import android.view.View
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import com.bratatro.plantdetect.plantidentifier.ui.history.HistoryActivity
import ui.ItemAdapter

/**
 * A history row's delete icon: removes that scan from the history.
 */
class HistoryDeleteListener(private val activity: HistoryActivity) : ItemAdapter.OnItemChildClickListener {
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int) {
        // The position comes from ItemAdapter's child-click dispatch; an item that is not a
        // PlantDetail makes the cast throw.
        val plant = adapter.getItem(position) as PlantDetail
        activity.viewModel.deletePlant(plant)
        // Only the first equal entry is removed; a null list counts as empty.
        activity.viewModel.plantDetailList.value = activity.viewModel.plantDetailList.value.orEmpty() - plant
    }
}
