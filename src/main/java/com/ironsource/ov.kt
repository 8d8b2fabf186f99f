/*
 * run invokes action with no arguments and discards whatever it returns.
 */
package com.ironsource

import android.app.Activity

/**
 * Kind 5: runs the screen's success action.
 */
class ov(private val kind: Int, private val activity: Activity, private val action: Function0<*>) : Runnable {
    override fun run() {
        action()
    }
}
