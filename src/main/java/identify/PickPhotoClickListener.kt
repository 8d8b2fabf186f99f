/*
 * Click handler for a dialog button that leaves the identify screen for the photo picker. It
 * finishes the current activity, starts the picker and dismisses the dialog.
 */
package identify

import android.app.Dialog
import android.content.Intent
import android.view.View

import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.bratatro.plantdetect.plantidentifier.ui.pickphoto.PickPhotoActivity

class PickPhotoClickListener(
    private val activity: IdentifyActivity,
    private val dialog: Dialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
        activity.startActivity(Intent(activity, PickPhotoActivity::class.java))
        dialog.dismiss()
    }
}
