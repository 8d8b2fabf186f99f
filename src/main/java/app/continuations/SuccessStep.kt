/*
 * Ignores the finished step's result and returns an already-completed task holding null, so the
 * chain goes on with no value.
 */
package app.continuations

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Kind 25: ends a chain once its step succeeded.
 */
class SuccessStep(private val kind: Int) : SuccessContinuation<Any?, Void?> {
    override fun then(result: Any?): Task<Void?> = Tasks.forResult(null)
}
