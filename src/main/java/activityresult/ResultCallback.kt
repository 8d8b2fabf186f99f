/*
 * Single-method callback that LifecycleResultObserver invokes with each delivered result of type
 * O.
 */
package activityresult

interface ResultCallback<O> {
    fun onResult(result: O)
}
