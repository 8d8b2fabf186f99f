package app.jobs

/**
 * A job put off until start-up has finished.
 */
interface DeferredJob
