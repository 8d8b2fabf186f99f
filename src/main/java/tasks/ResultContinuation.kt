/*
 * Continuation that maps a consent task to a boolean from its success state.
 */
package tasks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import config.TaskHandler
import model.ConsentInfo

/**
 * Kind 15: whether the handler stored the new consent information.
 */
class ResultContinuation(private val handler: TaskHandler, private val kind: Int) : Continuation<ConsentInfo, Boolean> {
    /**
     * A failed or cancelled task gives false instead of rethrowing its exception.
     */
    override fun then(task: Task<ConsentInfo>): Boolean = task.isSuccessful
}
