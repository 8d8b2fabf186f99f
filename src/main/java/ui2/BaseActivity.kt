/*
 * Base for data-binding activities that applies a saved language, inflates the layout given by the
 * constructor's id and keeps the navigation bar hidden. attachBaseContext runs before onCreate, so
 * the chosen locale is in place before inflation. onCreate fills permissions, hides system bars,
 * inflates and only then calls setupViews, so subclasses may use binding and permissions there.
 * The lifecycle overrides are final, leaving setupViews as the only hook.
 */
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
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.bratatro.plantdetect.plantidentifier.App
import java.util.Locale

abstract class BaseActivity<VB : ViewDataBinding>(@LayoutRes val layoutId: Int) : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
    lateinit var permissions: Array<String>

    final override fun attachBaseContext(newBase: Context?) {
        val context = if (newBase != null) {
            // A saved LANGUAGE value wins, otherwise the current default language is used; for
            // example a saved "ar" gives an Arabic locale and right-to-left layout.
            val languageCode = App.sharePreference.getString("LANGUAGE", null) ?: Locale.getDefault().language
            val locale = Locale(languageCode)
            // Changing the JVM default locale also affects locale-dependent formatting elsewhere
            // in the process, not only this context's resources.
            Locale.setDefault(locale)

            val config = newBase.resources.configuration
            config.setLocale(locale)
            config.setLayoutDirection(locale) // RTL support
            newBase.createConfigurationContext(config)
        } else null
        super.attachBaseContext(ContextWrapper(context))
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

        // Hidden before the content view is set so the layout starts without the navigation bar.
        hideSystemUi(window)

        binding = DataBindingUtil.setContentView(this, layoutId)
        // With a lifecycle owner set, LiveData bound in the layout updates views while the
        // activity is active.
        binding.lifecycleOwner = this
        setupViews()
    }

    abstract fun setupViews()
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Regaining focus, for instance after a dialog closes, hides bars again that the system
        // may have shown meanwhile.
        hideSystemUi(window)

    }
    companion object {

        /**
         * A null window is ignored. On API 30+ only navigation bars are hidden, swipe bringing
         * them back for a moment. Older versions use sticky immersive flags.
         */
        fun hideSystemUi(window: Window?) {
            if (window == null) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)     //Android 11
            {
                val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            } else {
                // Assignment replaces all existing visibility flags rather than adding to them.
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }
    }

}
