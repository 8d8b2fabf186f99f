/*
 * Load request inputs that default to a cache request, each with its own new CacheState.
 */
package ads.core

internal data class LoadParams(
    val appRequest: AppRequest,
    val isCacheRequest: Boolean = true,
    val bannerHeight: Int?,
    val bannerWidth: Int?
) {
  val cacheState: CacheState = CacheState()
}
