/*
 * One click listener whose behavior is picked by kind, casting first and second to the types each
 * case expects; mismatched types throw ClassCastException. Kind 0 dispatches an adapter click by
 * view id, and kind 1 runs a callback and closes a dialog. Kind 2 opens app settings and kind 3
 * requests image permission. Any other kind shows a reminder-type popup under the reminder icon.
 */
package ui

import app.adapter3.AboutDelegate
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ReminderBaseBinding
import app.callbacks.CallbackHandler
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.ItemAbout
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.HomeFragment
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity

class PlantClickHandler(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewHolder = first as RecyclerView.ViewHolder
                val adapter = second as ItemAdapter<*>
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The listener is chosen by the clicked view's id, so one adapter can route
                    // several child views; a null map or missing id does nothing.
                    adapter.clickListeners?.get(view.id)?.onItemClick(adapter, view, position)
                }
            }
            1 -> {
                val onWatchAds = first as () -> Unit
                val dialog = second as Dialog
                onWatchAds.invoke()
                dialog.dismiss()
            }
            2 -> {
                val homeFragment = first as HomeFragment
                val dialog = second as Dialog
                // Open this app's system settings page
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                intent.data = Uri.fromParts("package", homeFragment.requireContext().packageName, null)
                homeFragment.startActivity(intent)
                dialog.dismiss()
            }
            3 -> {
                val activity = first as IdentifyActivity
                val dialog = second as Dialog
                val permissions = arrayOf("android.permission.READ_MEDIA_IMAGES")
                // Request code 1 identifies this request in the permission result; the dialog
                // closes without waiting for the answer.
                ActivityCompat.requestPermissions(activity, permissions, 1)
                dialog.dismiss()
            }
            else -> {
                val activity = first as ReminderActivity
                val binding = second as ReminderBaseBinding
                val icAdd = binding.imgRemind
                // Each click replaces the activity's adapter with a fresh AboutDelegate.
                activity.remindAboutAdapter = AboutDelegate()
                val inflater = LayoutInflater.from(activity)
                // Inflated with no parent, so the root's layout params are not applied and the
                // popup wraps its content.
                val popupView = inflater.inflate(R.layout.popup_window_remind_about, null)
                val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                val itemAdapter = activity.remindAboutAdapter
                // Four entries in fixed order, misting, watering, rotating, fertilizing, each an
                // icon with its localized label.
                val list = mutableListOf<ItemAbout>()
                val misting = activity.getString(R.string.misting)
                list.add( ItemAbout(R.drawable.ic_misting, misting))
                val watering = activity.getString(R.string.watering)
                list.add( ItemAbout(R.drawable.ic_watering, watering))
                val rotating = activity.getString(R.string.rotating)
                list.add( ItemAbout(R.drawable.ic_rotating, rotating))
                val fertilizing = activity.getString(R.string.fertilizing)
                list.add( ItemAbout(R.drawable.ic_fertilizing, fertilizing))
                itemAdapter.setItems(list)
                // CallbackHandler gets kind 10 with the activity and this popup window.
                itemAdapter.itemClickListener = CallbackHandler(10, activity, popupWindow)
                val recyclerView = popupView.findViewById<RecyclerView>(R.id.recyclerView)
                // Attached after setItems, so the list is in place before the RecyclerView binds.
                recyclerView.adapter = activity.remindAboutAdapter
                popupWindow.elevation = 20f
                // Shown below binding.imgRemind, with elevation set beforehand.
                popupWindow.showAsDropDown(icAdd)
            }
        }
    }
}
