/*
 * Applies a stored language to the activity's context, sets a view binding supplied by a subclass
 * as its content, and keeps the window in immersive fullscreen. attachBaseContext runs first and
 * rebuilds the context from the "LANGUAGE" preference in App.sharePreference, or from the device
 * default language when that preference is absent. onCreate then prepares the banner ad unit,
 * creates and shows the binding, hides the system bars, and only after that calls setupViews and
 * LocaleUpdater.update. onWindowFocusChanged puts the immersive flags back each time the window
 * regains focus, and onDestroy disposes the shared DisposableBag.
 */
package app.base.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.bratatro.plantdetect.plantidentifier.App
import disposable.DisposableBag
import androidx.viewbinding.ViewBinding
import localization.LocaleContextWrapper
import locale.LocaleUpdater
import java.util.Locale

abstract class BaseActivity<V: ViewBinding> : AppCompatActivity() {

    /**
     * Set to true in onCreate and never cleared in this class; it decides whether a regained focus
     * reapplies the fullscreen flags.
     */
    private var immersiveEnabled: Boolean = false
    /**
     * Disposed in onDestroy before super.onDestroy runs.
     */
    private val disposables = DisposableBag()
    /**
     * Captured in onCreate; onWindowFocusChanged dereferences it with !!, so it relies on focus
     * arriving only after onCreate.
     */
    private var decorView: View? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: V

    /**
     * Called once in onCreate after super.onCreate, and its root becomes the content view.
     */
    abstract fun createBinding(): V

    /**
     * Runs after the content view is set and the bars are hidden, so binding is already usable
     * here.
     */
    abstract fun setupViews()

    final override fun attachBaseContext(newBase: Context?) {
        // A stored code such as "fr" becomes Locale("fr"); with no stored value the device default
        // language is used.
        val lang = App.sharePreference.getString("LANGUAGE", null) ?: Locale.getDefault().language
        val locale = Locale(lang)
        // Wrap the base context in one whose configuration uses the stored language
        var localizedContext: LocaleContextWrapper? = null
        if (newBase != null) {
            val configuration = newBase.resources.configuration
            val localeList = LocaleList(locale)
            // This changes the process-wide default locale list, not only this activity's
            // configuration.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            val updatedContext = newBase.createConfigurationContext(configuration)
            localizedContext = LocaleContextWrapper(updatedContext)
        }
        // When newBase is null, null is passed on to super.
        super.attachBaseContext(localizedContext)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        Log.i("BaseActivity", "onCreate")
        // Runs before super.onCreate and before the binding exists.
        BannerAdUnit.prepare(this)
        super.onCreate(savedInstanceState)

        binding = createBinding()
        setContentView(binding.root)

        decorView = getWindow().decorView

        immersiveEnabled = true
        // On API 30 and above the bars are hidden through WindowInsetsController; older versions
        // use the systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            window.insetsController?.apply {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                // A swipe shows the bars for a short time, after which they hide again.
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    )
        }
        setupViews()
        // Runs after setupViews, so the views built there already exist.
        LocaleUpdater.update(this)
    }

    /**
     * Unlike most lifecycle methods here, onStart and onDestroy are not final; an onDestroy
     * override has to call super to keep the bag disposed.
     */
    override fun onStart() {
        Log.i("BaseActivity", "onStart")
        super.onStart()
    }

    final override fun onPause() {
        Log.i("BaseActivity", "onPause")
        super.onPause()
    }

    final override fun onResume() {
        Log.i("BaseActivity", "onResume")
        super.onResume()
    }

    final override fun onRestart() {
        Log.i("BaseActivity", "onRestart")
        super.onRestart()
    }

    final override fun onStop() {
        Log.i("BaseActivity", "onStop")
        super.onStop()
    }

    override fun onDestroy() {
        Log.i("BaseActivity", "onDestroy")
        disposables.dispose()
        super.onDestroy()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.i("BaseActivity", "onWindowFocusChanged: hasFocus=$hasFocus")
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            if (immersiveEnabled) {
                // Uses the same flag set as the pre-API-30 branch of onCreate, and does so on
                // every API level whenever focus returns.
                decorView!!.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    )
            }
        }
    }

    /**
     * Asks with SHOW_IMPLICIT, passing the given view through unchanged, including null.
     */
    open fun showKeyboard(view: View?) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
