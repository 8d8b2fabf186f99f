/*
 * Two click listeners for ReminderActivity. One fills the repeat field from a popup menu and sets
 * the activity's pickerValue, and the other saves, schedules and closes.
 */
package common

import android.view.View
import android.widget.PopupMenu
import app.binding.ReminderBaseBinding
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity
import com.bratatro.plantdetect.plantidentifier.workmanager.ReminderScheduler

/**
 * The repeat row: a menu of the interval options; the one picked becomes the reminder's
 * frequency and counts as one more filled-in field.
 */
class RepeatIntervalClickListener(
    private val activity: ReminderActivity,
    private val options: List<String>,
    private val binding: ReminderBaseBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val menu = PopupMenu(activity, view)
        // Each item's id is its index, so options[item.itemId] maps the tapped item back. The
        // third option, for example, has id 2.
        options.forEachIndexed { index, option -> menu.menu.add(0, index, index, option) }
        menu.setOnMenuItemClickListener { item ->
            binding.tvInputSolution.text = options[item.itemId]
            binding.tvInputSolution.setTextColor(activity.getColor(R.color.black))
            // Set to 1 rather than incremented, so picking again leaves it at 1.
            activity.pickerValue.value = 1
            true
        }
        menu.show()
    }
}

/**
 * Saves the reminder the screen has put together, schedules its notification and closes the
 * screen.
 */
class SaveReminderClickListener(private val activity: ReminderActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Without a remindModel the click does nothing and the screen stays open.
        val remindModel = activity.remindModel ?: return
        activity.remindViewModel.addReminder(remindModel)
        ReminderScheduler.schedule(activity, remindModel)
        activity.finish()
    }
}
