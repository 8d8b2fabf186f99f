/*
 * One click listener serving three cases picked by kind, with first and second cast to the types
 * each case needs; wrong types throw ClassCastException. Kind 0 forwards an item click, kind 1
 * runs a callback and closes the dialog, and any other kind opens app settings and closes the
 * dialog.
 */
package ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity

class DialogClickHandler(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
           0 -> {
               val viewHolder = first as RecyclerView.ViewHolder
               val adapter = second as ItemAdapter<*>
               val position = viewHolder.bindingAdapterPosition
               // NO_POSITION means the holder has no current adapter position, so the click is
               // dropped.
               if (position != RecyclerView.NO_POSITION) {
                   // A null itemClickListener means the click is ignored.
                   adapter.itemClickListener?.onItemClick(adapter, view, position)
               }
           }
           1 -> {
               val onWatchAds = first as () -> Unit
               val dialog = second as Dialog
               // The callback runs before the dialog is dismissed.
               onWatchAds.invoke()
               dialog.dismiss()
           }
           else -> {
               val activity = first as IdentifyActivity
               val dialog = second as Dialog
               // Open this app's system settings page
               val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
               intent.data = Uri.fromParts("package", activity.packageName, null)
               activity.startActivity(intent)
               dialog.dismiss()
           }
       }
    }
}
