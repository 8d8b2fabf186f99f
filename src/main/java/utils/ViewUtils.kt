/*
 * Small helpers for views and contexts. Both click helpers pass the action to
 * setOnSingleClickListener, native ad flags are parsed with a default of true, toasts are short,
 * and sendMail opens a chooser over mail apps.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import extensions.setOnSingleClickListener
import remoteconfig.RemoteConfigFlags

fun View.click(action: (View) -> Unit) = setOnSingleClickListener(action)

fun View.setClickListener(action: (View) -> Unit) = setOnSingleClickListener(action)

/**
 * A native ad unit's remote flag: on unless the text says otherwise.
 */
fun String.isUnitEnableNative(): Boolean = RemoteConfigFlags.parseFlag(this, true)

object ToastUtils {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

object ContextUtils {
    fun showMessage(context: Context, message: String) = ToastUtils.show(context, message)
}

/**
 * Opens the mail app with a feedback message: subject and text filled in, no address.
 */
fun Context.sendMail(subject: String, text: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
    // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity; the chooser
    // has no title.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
