/*
 * Builds the on-disk cache folder tree under the app cache directory as soon as the object is
 * constructed. It then exposes a precache folder for per-id files and an exoplayer-cache path
 * inside that folder. Because all directory creation happens in init, fileFor and getExoCacheDir
 * only compose File paths and do no I/O.
 */
package ads.core

import android.content.Context
import java.io.File

class CacheDirectories(context: Context) : CacheStore {

    private val precacheDir: File
    private val exoCacheDir: File

    init {
        val primaryRoot = File(context.cacheDir, ".chartboost")
        if (!primaryRoot.exists()) primaryRoot.mkdirs()
        listOf("css", "html", "images", "js", "templates", "videos").forEach {
            DirectoryHelper.ensureSubDir(primaryRoot, it)
        }
        val primaryPrecache = DirectoryHelper.ensureSubDir(primaryRoot, "precache")
        DirectoryHelper.ensureSubDir(primaryRoot, "precache_queue")

        val secondaryRoot = File(context.cacheDir, ".chartboost")
        if (!secondaryRoot.exists()) secondaryRoot.mkdirs()
        listOf("css", "html", "images", "js", "templates", "videos", "precache").forEach {
            DirectoryHelper.ensureSubDir(secondaryRoot, it)
        }
        DirectoryHelper.ensureSubDir(secondaryRoot, "precache_queue")

        precacheDir = primaryPrecache
        // The exoplayer-cache path is only composed here and is not created in this constructor.
        exoCacheDir = File(primaryPrecache, "exoplayer-cache")
    }

    /**
     * The id is used directly as the file name in the precache folder, and the returned file need
     * not exist yet.
     */
    override fun fileFor(id: String) = File(precacheDir, id)
    override fun getExoCacheDir(): File = exoCacheDir
}
