package app.onboarding

/**
 * Callbacks of the onboarding pages: go to the next page, or finish onboarding on the last one.
 */
interface AdCompletionListener {
    fun onNext()
    fun onComplete()
}
