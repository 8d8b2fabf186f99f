package ads.core

object MarketUrlConverter {

  private val marketUrlPattern: Regex = ("^market://details\\?id=(.*)$").toRegex()

  /**
   * Converts a "market..." URL into a "play.google.com..." URL.
   *
   * If the original URL is not a valid "market..." URL, the
   * original target is returned unchanged.
   */
  fun ClickTarget.toPlayStoreUrl(): ClickTarget {
    val rasterId = marketUrlPattern.find(url)?.groupValues?.getOrNull(1)
      ?: return this

    return ClickTarget("https://play.google.com/store/apps/details?id=$rasterId", clickPreference)
  }
}
