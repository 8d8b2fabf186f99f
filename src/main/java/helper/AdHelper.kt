package helper

/**
 * The ad helper an onboarding ad page keeps a reference to; the page hands it no work.
 */
class AdHelper
