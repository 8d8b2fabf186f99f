/*
 * Shows a non-cancelable full-screen dialog with a fixed ad layout and its own dialog theme,
 * re-applying sticky immersive mode with the navigation bar hidden each time it starts. It
 * attaches lifecycleObserver to the process lifecycle in onStart and detaches it in onStop, so the
 * observer only hears app foreground and background changes while the dialog is visible.
 */
package com.talvinia.app.monetization.dialog

import com.bratatro.plantdetect.plantidentifier.R
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import observers.LifecycleObserverLambda

class FullScreenDialogAds(context: Activity) : Dialog(context, R.style.DialogThemeAds), LifecycleObserver {

    var pausedInBackground = false

    var resumedFromBackground = false

    val lifecycleObserver = LifecycleObserverLambda(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_full_screen_dialog_ads)
        // Back presses and outside touches cannot dismiss it, so only code calling dismiss closes
        // it.
        setCancelable(false)

    }


    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    override fun onStop() {
        super.onStop()

        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }
}
