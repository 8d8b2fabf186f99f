/*
 * Records a video's URL, file name and locations; creationDate defaults to construction time in
 * epoch milliseconds.
 */
package ads.core

import java.io.File

data class VideoAsset(
    val url: String,
    val filename: String,
    val localFile: File?,
    val directory: File?,
    val creationDate: Long = System.currentTimeMillis(),
    val queueFilePath: String = "",
    var expectedFileSize: Long = 0
)
