/*
 * Carries a Runnable whose job is fixed by the constructor used: one reports a failed
 * intent-sender launch to an activity result registry, the other forwards a reward callback.
 */
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import com.applovin.impl.gc_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener

/**
 * Private, so kind is only ever set by the two constructors below: 0 or 1.
 */
class l_2 private constructor(
    val kind: Int,
    val target: Any,
    val requestCode: Int,
    val data: Any
) : Runnable {
    /**
     * Kind 0 keeps the SendIntentException as data for delivery as a result.
     */
    constructor(
        target: ComponentActivity.f,
        requestCode: Int,
        e: IntentSender.SendIntentException
    ) : this(0, target, requestCode, e)
    /**
     * Kind 1 keeps the listener, the ad and the int for a later forward.
     */
    constructor(
        target: AppLovinAdRewardListener,
        data: AppLovinAd,
        requestCode: Int
    ) : this(1, target, requestCode, data)

    override fun run() {
        when (kind) {
            0 -> {
                // Delivers RESULT_CANCELED for requestCode with an intent carrying the exception
                // as an extra, so the result receiver sees the cancellation together with its
                // cause.
                val registry: androidx.activity.result.a_2 = target as ComponentActivity.f
                data as IntentSender.SendIntentException
                registry.a(
                    requestCode,
                    Activity.RESULT_CANCELED,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", data)
                )
            }
            else -> {
                // Passes the listener, ad and stored int through unchanged.
                gc_2.n(target as AppLovinAdRewardListener, data as AppLovinAd, requestCode)
            }
        }
    }
}
