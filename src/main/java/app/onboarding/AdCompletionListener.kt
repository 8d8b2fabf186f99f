package app.onboarding

/**
 * Callbacks for an ad flow: one on dismissal, one on completion.
 */
interface AdCompletionListener {
    fun onAdDismissed()
    fun onComplete()
}
