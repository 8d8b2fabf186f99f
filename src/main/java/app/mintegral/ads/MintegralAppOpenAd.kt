/*
 * Shows a loaded app-open ad by adding a new RelativeLayout to the content view of `g` and handing
 * that layout, with the bid token, to the holder's show call.
 */
package app.mintegral.ads

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import g8.a_2

class MintegralAppOpenAd(
    baseAdConfiguration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback>
) : a_2(baseAdConfiguration, callback) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so set it
     * before `showAd` runs.
     */
    lateinit var bidToken: String
    override fun showAd(context: Context) {
        // When `f` is null, nothing is added to the screen.
        val myViewAdHolder = f ?: return
        val rootView = RelativeLayout(g)
        // `g` must have a window, since its decor view supplies the content container.
        val contentView = g.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        contentView.addView(rootView)
        // The token must be set even when no splash handler is present.
        val token = bidToken
        myViewAdHolder.a?.show(rootView, token)
    }
}
