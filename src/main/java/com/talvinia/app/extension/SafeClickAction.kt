/*
 * Wraps a view function and forwards each invocation to it unchanged.
 */
package com.talvinia.app.extension

import android.view.View

internal class SafeClickAction(private val action: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        action(view)
    }
}
