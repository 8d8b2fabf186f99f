package ui2

import android.Manifest
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.misc.ViewInsets
import app.tasks.TaskActivity
import com.bratatro.plantdetect.plantidentifier.App
import java.util.Locale
import systemui.WindowHelper

abstract class BaseActivity<VB : ViewDataBinding>(@LayoutRes val layoutId: Int) : TaskActivity() {

    lateinit var binding: VB
    lateinit var permissions: Array<String>

    /**
     * Final so every subclass applies the saved language before any resources are loaded.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val context = if (newBase != null) {
            val languageCode = App.sharePreference.getString("LANGUAGE", null).toString()
            val locale = Locale(languageCode)
            // Sets the process-wide default locale, not just this activity's configuration.
            Locale.setDefault(locale)

            val config = newBase.resources.configuration
            config.setLocale(locale)
            // Layout direction follows the locale so right-to-left languages mirror the layout.
            config.setLayoutDirection(locale) // RTL support
            newBase.createConfigurationContext(config)
        } else null
        super.attachBaseContext(ContextWrapper(context))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Chosen by API level and assigned before setupViews, so subclasses can read it there.
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Bars are hidden before content is set. They are hidden again on focus change because
        // they can reappear after the window loses focus.
        hideSystemUi(window)

        // Binding is assigned before setupViews, so subclasses may use it there. Its lifecycle
        // owner lets LiveData bindings follow this activity.
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        setupViews()
    }

    abstract fun setupViews()
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        hideSystemUi(window)

    }
    companion object {

        /**
         * A null window is ignored. On API 30+ only navigation bars are hidden, and nothing
         * happens if no controller is found. Older versions use sticky immersive flags.
         */
        fun hideSystemUi(window: Window?) {
            if (window == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)     //Android 11
            {
                val windowInsetsController = ViewInsets.getInsetsController(window.decorView)
                if (windowInsetsController != null) {
                    val controllerImpl = windowInsetsController.impl
                    controllerImpl.setSwipeBehavior()
                    // 2: navigation bars
                    controllerImpl.hide(2)
                    WindowHelper.adjustWindow(window)
                }
            } else {
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

}
