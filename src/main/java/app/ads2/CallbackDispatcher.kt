/*
 * Bundles several unrelated callback interfaces into one class. Each callback casts the untyped
 * fields first and second to the types it needs, so an instance works only through the callback it
 * was built for. The video candidate factory ranks a group's tracks against the viewport. The
 * click handler updates a language selection, execute records dropped event counts, onPaidEvent
 * forwards ad revenue, and then clears a key under a lock. kind is read only by invoke.
 */
package app.ads2

import analytics.PlaybackAnalyticsListener
import android.content.Intent
import android.graphics.Point
import android.view.View
import clicks.ItemClickListener
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.n_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.messaging.z_2
import com.bratatro.plantdetect.plantidentifier.ui.language.LanguageScreenActivity
import com.bratatro.plantdetect.plantidentifier.ui.language.LanguageScreenDupActivity
import language.LanguageAdapter
import app.adapter.BaseItemAdapter
import mediasource.TrackSet
import playerutil.ListenerGroup
import sync.SyncGuard
import trackselection.ConfigurableTrackSelector
import upload.EventUploader

class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : OnPaidEventListener, SyncGuard.CriticalBlock<Any?>,
    ListenerGroup.ListenerEvent<Any?>,
    ConfigurableTrackSelector.TrackCandidate.CandidateFactory<ConfigurableTrackSelector.VideoCandidate>,
    Continuation<Any?, Any?>, ItemClickListener {

    override fun create(
        groupIndex: Int,
        group: TrackSet,
        supports: IntArray
    ): List<ConfigurableTrackSelector.VideoCandidate> {
        // Both fields must be set for this factory; mixedSupports is indexed by group and supports
        // is indexed by track.
        val parameters = first as ConfigurableTrackSelector.SelectionParameters
        val mixedSupports = second as IntArray
        val mixedSupport: Int = mixedSupports[groupIndex]
        val viewportWidth = parameters.viewportWidth
        val viewportHeight = parameters.viewportHeight
        // Smallest pixel count among tracks that still fill the viewport (98% tolerance).
        var maxPixels = Int.MAX_VALUE
        // If either viewport side is Int.MAX_VALUE the scan is skipped, so maxPixels stays
        // Int.MAX_VALUE and every track counts as within the limit below.
        if (viewportWidth != Int.MAX_VALUE && viewportHeight != Int.MAX_VALUE) {
            for (trackIndex in 0 until group.length) {
                val format: n_2 = group.formats[trackIndex]
                val formatWidth = format.s
                if (formatWidth > 0) {
                    val formatHeight = format.t
                    if (formatHeight > 0) {
                        val maxWidth: Int
                        val maxHeight: Int
                        // Swap the viewport sides when the track orientation differs and rotation is allowed.
                        if (parameters.viewportOrientationMayChange &&
                            (formatWidth > formatHeight) != (viewportWidth > viewportHeight)
                        ) {
                            maxWidth = viewportHeight
                            maxHeight = viewportWidth
                        } else {
                            maxWidth = viewportWidth
                            maxHeight = viewportHeight
                        }
                        // Cross-multiplying compares aspect ratios without dividing: the side the
                        // track fills first keeps the viewport size, and the other side is scaled,
                        // rounding up via (a + b - 1) / b. For example, a 1920x1080 track in a
                        // 1280x720 viewport gives two equal products of 1,382,400 and a point of
                        // (1280, 720).
                        val scaledByHeight = formatWidth * maxHeight
                        val scaledByWidth = formatHeight * maxWidth
                        val point: Point = if (scaledByHeight >= scaledByWidth) {
                            Point(maxWidth, (scaledByWidth + formatWidth - 1) / formatWidth)
                        } else {
                            Point((scaledByHeight + formatHeight - 1) / formatHeight, maxHeight)
                        }
                        val pixels = formatWidth * formatHeight
                        // Each side must reach 98% of the fitted size, truncated, so 1280 gives
                        // 1254. With a 1920x1080 track and a 1280x720 track both qualify, and
                        // maxPixels ends at 921,600, the smaller count.
                        if (formatWidth >= (point.x * 0.98f).toInt() &&
                            formatHeight >= (point.y * 0.98f).toInt() && pixels < maxPixels
                        ) {
                            maxPixels = pixels
                        }
                    }
                }
            }
        }
        val builder = ImmutableList.a_2<ConfigurableTrackSelector.VideoCandidate>()
        for (trackIndex in 0 until group.length) {
            val format: n_2 = group.formats[trackIndex]
            val width: Int = format.s
            // An unknown side gives -1, which passes only when no maximum was found. In the
            // example above, the 1920x1080 track gets isWithinLimit false but is still added as a
            // candidate.
            val pixelCount: Int = if (width != -1 && format.t != -1) width * format.t else -1
            val isWithinLimit = maxPixels == Int.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels
            builder.b(
                ConfigurableTrackSelector.VideoCandidate(
                    groupIndex,
                    group,
                    trackIndex,
                    parameters, supports[trackIndex], mixedSupport, isWithinLimit
                )
            )
        }
        return builder.f()
    }

    /**
     * Selects the tapped language and redraws the list. Unless skipDuplicateScreen is set, it then
     * opens LanguageScreenDupActivity with the code in the "code" extra and finishes this screen.
     */
    override fun onItemClick(adapter: BaseItemAdapter, view: View, position: Int) {
        val languageAdapter = first as LanguageAdapter
        val activity = second as LanguageScreenActivity
        val code = languageAdapter.languages[position].code
        languageAdapter.selectedCode = code
        languageAdapter.notifyDataSetChanged()
        if (!activity.skipDuplicateScreen) {
            val intent = Intent(activity, LanguageScreenDupActivity::class.java)
            intent.putExtra("code", languageAdapter.selectedCode)
            activity.startActivity(intent)
            activity.finish()
        }
    }

    /**
     * Records each entry's Int value as a dropped count with reason INVALID_PAYLOD and passes the
     * entry's key along. A non-Int value throws at its cast after the earlier entries were already
     * recorded. Returns null.
     */
    override fun execute(): Any? {
        val uploader = first as EventUploader
        val counts = second as Map<*, *>
        for (entry in counts.entries) {
            val count = (entry.value as Int).toLong()
            val reason = LogEventDropped.Reason.INVALID_PAYLOD
            val key = entry.key as String?
            uploader.metricsStore.recordDropped(count, reason, key)
        }
        return null
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            2 -> {
                obj as PlaybackAnalyticsListener
            }
            3 -> {
                obj as PlaybackAnalyticsListener
            }
            else -> {
                obj as PlaybackAnalyticsListener
            }
        }
    }

    /**
     * The owner's delegate must itself be an OnPaidEventListener or the cast throws.
     */
    override fun onPaidEvent(adValue: AdValue) {
        ((first as PaidEventOwner).delegate as OnPaidEventListener).onPaidEvent(adValue)
    }

    /**
     * Removes key from deduplicator.b while holding deduplicator's monitor, then returns the
     * incoming task unchanged so the chain keeps its result or failure.
     */
    override fun then(task: Task<Any?>): Any? {
        val deduplicator = first as z_2
        val key = second as String?
        synchronized(deduplicator) {
            deduplicator.b.remove(key)
            return task
        }
    }
}
