/*
 * Wraps a TimedItem; id and uriString read its value on every access.
 */
package ads.core

import downloads.TimedItem

data class DownloadWrapper(
    val download: TimedItem
) {
    val id: String get() = download.value.id
    val uriString: String get() = download.value.downloadUri.toString()
}
