/*
 * Pairs a consent store, whose put returns a Task, with the executor that follow-up work runs on.
 */
package config

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor
import model.ConsentInfo

/**
 * Stores fetched consent information and runs the follow-up work on its executor.
 */
class TaskHandler(val store: Store, val executor: Executor) {
    fun interface Store {
        fun put(info: ConsentInfo): Task<ConsentInfo>
    }
}
