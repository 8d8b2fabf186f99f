/*
 * When run, passes "startup_step" and a JSON object whose "kind" is this instance's kind to
 * TTAppEventLogger.g.
 */
package com.appsflyer.internal

import com.tiktok.appevents.TTAppEventLogger
import org.json.JSONObject

/**
 * A start-up step App queues on the TikTok logger (kind 7): it is recorded as done.
 */
class i_2(private val kind: Int) : Runnable {
    override fun run() {
        TTAppEventLogger.g("startup_step", JSONObject().put("kind", kind))
    }
}
