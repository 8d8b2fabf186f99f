/*
 * Converts each rollout assignment in a changed rollouts state into a Crashlytics assignment,
 * shortening long parameter values, and hands the whole list to the user metadata's rollouts
 * tracker. Only when the tracker's update returns true is its stored list read back and a task
 * submitted to the metadata's dispatcher. A debug log line follows in every case.
 */
package crashlytics

import android.util.Log
import com.facebook.internal.r_2
import metadata.CrashlyticsRolloutAssignment
import metadata.CrashlyticsRolloutAssignmentImpl
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

class RolloutsStateSubscriber(val userMetadata: UserMetadata):RolloutsStateListener {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        val update = ArrayList<CrashlyticsRolloutAssignment>(
            rolloutsState.rolloutAssignments.size
        )
        // Input order is kept; a 300-character parameter value is stored as its first 256
        // characters, while one of exactly 256 passes unchanged.
        for (rolloutAssignment in rolloutsState.rolloutAssignments) {
            val rolloutId = rolloutAssignment.rolloutId
            val parameterKey = rolloutAssignment.parameterKey
            val parameterValue = rolloutAssignment.parameterValue
            val variantId = rolloutAssignment.variantId
            val templateVersion = rolloutAssignment.templateVersion

            // Create Crashlytics Rollout Assignment, parameter value capped at 256 characters
            update.add(
                CrashlyticsRolloutAssignmentImpl(
                    rolloutId,
                    parameterKey,
                    if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                    variantId,
                    templateVersion
                )
            )
        }

        // Holding the tracker's lock across update, read-back and submit keeps another thread's
        // update from replacing the list in between.
        synchronized(userMetadata.rolloutsTracker) {
            if (userMetadata.rolloutsTracker.updateRolloutAssignmentList(update)) {
                val rolloutsState = userMetadata.rolloutsTracker.rolloutAssignmentList
                // The submitted list is the one read back from the tracker, not the local update
                // list.
                userMetadata.dispatcher.submit(r_2(1, userMetadata, rolloutsState))
            }
        }
        // Runs after the lock is released, whether or not the tracker changed.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }

}
