/*
 * Builds the scan-limit dialog entirely in code, with no layout resource: a vertical column with
 * the scan count and two buttons, shown at once. Each button's click goes through a shared handler
 * class given kind 1 with its callback and the dialog; ItemAdapter uses the same classes with kind
 * 0 for row taps.
 */
package dialogs

import android.app.Activity
import android.app.Dialog
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import ui.DialogClickHandler
import ui.PlantClickHandler

/**
 * The free-scan gate: how many scans were used, with Upgrade (onUpgrade) and Watch ad
 * (onWatchAd); either button closes the dialog after its action.
 */
object ScanLimitDialogs {
    /**
     * Each call builds a new Dialog that nothing else keeps, so it can only be closed from inside:
     * by its buttons or by the default cancel on back. scanCount is shown as given, with no range
     * check.
     */
    fun show(activity: Activity, onUpgrade: () -> Unit, onWatchAd: () -> Unit, scanCount: Int) {
        val dialog = Dialog(activity)
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // setPadding takes pixels, so these are 48 px on every screen density.
            setPadding(48, 48, 48, 48)
            addView(TextView(activity).apply { text = "Free scans used: $scanCount" })
            addView(Button(activity).apply {
                text = "Upgrade"
                // In kind 1, DialogClickHandler takes the action and the dialog; ItemAdapter's
                // kind 0 passes a row holder and an adapter instead.
                setOnClickListener(DialogClickHandler(1, onUpgrade, dialog))
            })
            addView(Button(activity).apply {
                text = "Watch ad"
                // Watch ad goes through PlantClickHandler instead of DialogClickHandler, again as
                // kind 1 with its callback and the dialog.
                setOnClickListener(PlantClickHandler(1, onWatchAd, dialog))
            })
        })
        dialog.show()
    }
}
