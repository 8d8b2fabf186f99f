/*
 * run calls TTAppEventLogger.g with the string "startup_step" and a JSON object whose "kind" field
 * holds this instance's kind.
 */
package com.facebook.appevents

import com.tiktok.appevents.TTAppEventLogger
import org.json.JSONObject

/**
 * A start-up step App queues on the TikTok logger (kind 2): it is recorded as done.
 */
class f_2(private val kind: Int) : Runnable {
    override fun run() {
        TTAppEventLogger.g("startup_step", JSONObject().put("kind", kind))
    }
}
