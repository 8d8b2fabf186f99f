/*
 * Sets the shared flag before calling success, so code the listener runs already sees start-up as
 * done.
 */
package app.splash

import com.tiktok.TikTokBusinessSdk
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The last TikTok start-up step (kind 28): marks the start-up done and tells the listener.
 */
class ActivityHolder(
    private val kind: Int,
    private val listener: TikTokBusinessSdk.b_2,
    private val initFlag: AtomicBoolean
) : Runnable {
    override fun run() {
        initFlag.set(true)
        listener.success()
    }
}
