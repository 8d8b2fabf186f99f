/*
 * Every click goes through a SafeClickAction that wraps action. It replaces any click listener the
 * view already had.
 */
package com.talvinia.app.extension

import android.view.View

/**
 * Runs action on each click of the view.
 */
fun View.click(action: (View) -> Unit) {
    setOnClickListener(SafeClickAction(action))
}
