/*
 * Runs the splash screen, keeping the system splash drawn until it moves on to the language
 * screen. setupViews first arms a 30-second fallback. With a network it prepares the shared
 * ConsentState and asks UMP for a consent-info update. Without a network it posts gw after five
 * seconds. proceedToLanguage is the common exit, used by the timeout, by the exception path and by
 * RemoteConfigCompleteListener.
 */
package com.bratatro.plantdetect.plantidentifier.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.DeferredAction
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.monetization.ConsentCallback
import app.monetization.ConsentState
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.ironsource.gw
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.language.LanguageScreenActivity
import ui2.BaseActivity as BaseBindingActivity
import app.binding.AdsBaseBinding as AdBaseBinding
import extensions.AdViewUtils
import app.tasks.TaskRunnable

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<AdBaseBinding>(R.layout.activity_splash) {
    /**
     * Main-looper handler that owns the timeout, so proceedToLanguage can cancel it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned at the start of setupViews; proceedToLanguage checks whether it is initialized,
     * since it may be called before that.
     */
    private lateinit var timeoutTask: Runnable

    override fun setupViews() {
        timeoutTask = Runnable {
            proceedToLanguage()
        }

        handler.postDelayed(timeoutTask, 30000)
        // The condition is always true, so the system splash is never dismissed while this
        // activity shows.
        installSplashScreen().setKeepOnScreenCondition { true }
        if (AdViewUtils.isNetworkAvailable(this)){
            try {

                // Creates the shared consent state on first use.
                if (ConsentState.instance == null) {
                    ConsentState.instance = ConsentState(this)
                }
                val instance = ConsentState.instance!!

                // Clears stored consent info only when consent is missing; consentInfo can still
                // be null here because it is first assigned below.
                if (!instance.hasConsent()) {
                    val consentInfo = instance.consentInfo
                    if (consentInfo != null) {
                        consentInfo.reset()
                    }
                }
                val onConsentDone = TaskRunnable(this, 29)
                val onConsentFailed = DeferredAction(this, 28)

                if (ConsentState.instance == null) {
                    ConsentState.instance = ConsentState(this)
                }
                val consentState = ConsentState.instance!!

                val consentParams = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)
                // Stored on the shared state before the request, so that the callback sees it.
                consentState.consentInfo = consentInformation
                // On success ConsentCallback runs with onConsentDone; on failure the lambda runs
                // onConsentFailed.
                consentInformation.requestConsentInfoUpdate(
                    this,
                    consentParams,
                    ConsentCallback(consentState, this, onConsentDone),
                    { onConsentFailed.run() }
                )
            }catch (e: Exception){
                // Any exception during consent setup moves straight on to the language screen.
                proceedToLanguage()
            }

        }else{
            Handler(mainLooper).postDelayed(gw(this, 5), 5000L)
        }
    }

    fun proceedToLanguage() {
        if (::timeoutTask.isInitialized) {
            handler.removeCallbacks(timeoutTask)

        }

        // The first call finishes the activity, so a later call from the timeout or a callback
        // sees isFinishing and starts nothing more.
        if (!isDestroyed && !isFinishing) {
            startActivity(Intent(this@SplashActivity, LanguageScreenActivity::class.java))
            finish()
        }
    }
}
