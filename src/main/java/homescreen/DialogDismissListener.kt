/*
 * Dismiss listener whose handler is empty, for dialogs that need no follow-up.
 */
package homescreen

import android.content.DialogInterface

/**
 * The permission dialogs need nothing done when they close.
 */
class DialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {}
}
