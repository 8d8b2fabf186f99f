/*
 * Collects a flow in the owner's lifecycleScope, restarting it each time the owner enters a state
 * and cancelling it when the owner drops below that state.
 */
package com.talvinia.app.monetization

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

inline fun <T> LifecycleOwner.collectOnLifecycle(
    flow: Flow<T>,
    state: Lifecycle.State,
    noinline action: suspend (T) -> Unit
): Job = lifecycleScope.launch {
    // repeatOnLifecycle returns only once the owner is destroyed, so the returned Job lasts until
    // then unless it is cancelled.
    repeatOnLifecycle(state) {
        flow.collect(action)
    }
}

fun <T> LifecycleOwner.collectLatestOnResume(
    flow: Flow<T>,
    action: suspend (T) -> Unit
): Job = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // collectLatest cancels an action still running for an older value when a newer value
        // arrives.
        flow.collectLatest(action)
    }
}

/**
 * Collects flow with action while owner is at least started.
 */
fun <T> collectFlowWithLifecycle(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit): Job =
    owner.collectOnLifecycle(flow, Lifecycle.State.STARTED, action)
