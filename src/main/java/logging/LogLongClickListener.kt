/*
 * Long-click listener that opens GradleContentActivity with the running package's BuildConfig
 * class name as "class_path".
 */
package logging

import android.content.Intent
import android.view.View
import com.talvinia.app.ui.GradleContentActivity

/**
 * A long press opens the build information screen for the app's BuildConfig.
 */
class LogLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val context = view.context
        context.startActivity(
            Intent(context, GradleContentActivity::class.java)
                .putExtra("class_path", context.packageName + ".BuildConfig")
        )
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
