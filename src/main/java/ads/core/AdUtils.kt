/*
 * Shared helpers: injecting a script tag into HTML, reading stored downloads into wrappers,
 * one-time registration of system services, lifecycle callbacks and broadcast receivers, and state
 * checks that throw. init is guarded by initLock, so calls after the first return early.
 * uiModeManager stays null until init runs. The require and check methods signal failure only by
 * throwing IllegalArgumentException or IllegalStateException.
 */
package ads.core

import activation.ActivationState
import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.text.TextUtils
import android.view.WindowManager
import appcontext.AppContextHolder
import com.chartboost.sdk.impl.e8_2
import com.chartboost.sdk.impl.f8_2
import downloads.DownloadDatabase
import downloads.HiveDataStore
import downloads.TimedItem
import java.lang.ref.WeakReference
import org.json.JSONArray
import volume.VolumeCalculator

internal object AdUtils {
        fun getAppContext(): Context = SdkInitializer.config.context.applicationContext
    
        /**
         * Wraps wrapperContent in a script element and inserts it at the first anchor that
         * succeeds. The order is: after the head open tag, before head close, after body open,
         * before body close, after html open, before html close, then before the fallback tag. A
         * null wrapperContent is rendered as the text null inside the tag.
         */
        fun appendML(wrapperContent: String?, html: String?): String {
            val script = "<script type=\"text/javascript\">$wrapperContent</script>"
            // Throws for null or empty html, which is why the !! on the next line cannot fail.
            requireNotEmpty(html, "HTML is null or empty")
            val source = html!!
            // Collect the [start, end] ranges of HTML comments
            val commentRanges = ArrayList<IntArray>()
            val length = source.length
            var position = 0
            // Example: for "a<!--x-->b<!--y" (length 15) this records [1,6], resumes at 9, then
            // records [10,15] for the unterminated comment and stops. The end index is where "-->"
            // starts, not past it.
            while (position < length) {
                val commentStart = source.indexOf("<!--", position)
                if (commentStart >= 0) {
                    val commentEnd = source.indexOf("-->", commentStart)
                    if (commentEnd >= 0) {
                        commentRanges.add(intArrayOf(commentStart, commentEnd))
                        // Resume scanning just past the three-character terminator.
                        position = commentEnd + 3
                        continue
                    }
                    // A comment with no terminator is treated as running to the end of the source.
                    commentRanges.add(intArrayOf(commentStart, length))
                }
                // Reached when no further comment exists, or after an unterminated one, so the
                // loop ends.
                position = length
            }
            val ranges = commentRanges.toTypedArray()
            val builder = StringBuilder(script.length + source.length + 16)
            // Short-circuit evaluation stops at the first injector that returns true, and builder
            // then holds the result. Every attempt receives the same comment ranges.
            return if (ScriptInjector.injectAfter(source, builder, ScriptInjector.HEAD_OPEN_TAG, script, ranges) ||
                ScriptInjector.injectBefore(source, builder, ScriptInjector.HEAD_CLOSE_TAG, script, ranges) ||
                ScriptInjector.injectAfter(source, builder, ScriptInjector.BODY_OPEN_TAG, script, ranges) ||
                ScriptInjector.injectBefore(source, builder, ScriptInjector.BODY_CLOSE_TAG, script, ranges) ||
                ScriptInjector.injectAfter(source, builder, ScriptInjector.HTML_OPEN_TAG, script, ranges) ||
                ScriptInjector.injectBefore(source, builder, ScriptInjector.HTML_CLOSE_TAG, script, ranges) ||
                ScriptInjector.injectBefore(source, builder, ScriptInjector.FALLBACK_TAG, script, ranges)
            ) {
                builder.toString()
            } else {
                // No anchor matched, so the script is placed ahead of the whole document.
                script + source
            }
        }
        /**
         * Casts downloadIndex to DownloadDatabase, which throws if it is any other type. Each step
         * moves the cursor one row forward from its current position, so a fresh cursor at -1
         * starts at row 0. The cursor is closed once the move past the last row fails.
         */
        fun HiveDataStore.queryDownloads(): ArrayList<DownloadWrapper> {
            val downloads = (downloadIndex as DownloadDatabase).getDownloads()
            val output = ArrayList<DownloadWrapper>()
            while (true) {
                val cursor = downloads.cursor
                if (!cursor.moveToPosition(cursor.position + 1)) {
                    cursor.close()
                    return output
                }
                output.add(DownloadDatabase.readDownload(cursor).toDownloadModel())
            }
        }
        fun TimedItem.toDownloadModel(): DownloadWrapper {
            return DownloadWrapper(this)
        }
        var uiModeManager: UiModeManager? = null
        var initState = e8_2.UNKNOWN
        val initLock: ActivationState = ActivationState()

        fun init(context: Context) {
            val applicationContext = context.applicationContext
            requireArgument(applicationContext, "Application Context cannot be null")
            // After the first call sets the flag, later calls return here before anything is
            // registered again.
            if (initLock.activated) {
                return
            }
            initLock.activated = true

            val volumeProvider: VolumeProvider = VolumeProvider.getInstance()
            val volumeCalculator = VolumeCalculator()
            // The no-argument Handler binds to the calling thread's Looper, so init must run on a
            // thread that has one.
            val handler = Handler()
            val volumeObserver = VolumeObserver(handler, applicationContext, volumeCalculator, volumeProvider)
            volumeProvider.volumeObserver = volumeObserver

            val activityCreator: ActivityCreator = ActivityCreator.instance
            // Activity lifecycle callbacks can only be registered on an Application; other
            // contexts skip both registrations.
            val isApplication = applicationContext is Application
            if (isApplication) {
                (applicationContext as Application).registerActivityLifecycleCallbacks(activityCreator)
            }
            uiModeManager = applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            ScreenInfo.density = applicationContext.resources.displayMetrics.density
            ScreenInfo.windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val intentFilter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
            applicationContext.registerReceiver(DisplayManager(), intentFilter)
            AppContextHolder.instance.context = applicationContext.applicationContext
            val appStateMonitor = AppStateMonitor.instance
            // Runs once per monitor. started is set only at the end, after the initial foreground
            // state is computed.
            if (!appStateMonitor.started) {
                val tracker = appStateMonitor.tracker
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(tracker)
                }
                tracker.listener = appStateMonitor
                tracker.registered = true
                val processInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(processInfo)
                // getMyMemoryState fills in this process's importance. The app counts as
                // foreground if that importance is IMPORTANCE_FOREGROUND or the tracker already
                // sees a visible activity.
                val foreground = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                    tracker.hasVisibleActivity()
                tracker.foreground = foreground
                // The initial state goes through onStateChanged before the monitor copies it into
                // isForeground.
                tracker.onStateChanged(foreground)
                appStateMonitor.isForeground = tracker.foreground
                appStateMonitor.started = true
            }
            // A weak reference lets the holder point at the context without keeping it reachable.
            WeakContextHolder.instance.contextRef = WeakReference(applicationContext)
            // Screen on and off broadcasts are delivered only to receivers registered at runtime,
            // so they are registered here.
            val intentFilter2 = IntentFilter("android.intent.action.SCREEN_OFF")
            intentFilter2.addAction("android.intent.action.SCREEN_ON")
            applicationContext.registerReceiver(ScreenStateReceiver(), intentFilter2)
        }
        fun requireArgument(value: Any?, message: String) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }
        /**
         * TextUtils.isEmpty treats both null and "" as empty.
         */
        fun requireNotEmpty(value: String?, message: String) {
            if (TextUtils.isEmpty(value)) {
                throw IllegalArgumentException(message)
            }
        }
        /**
         * Passes only for a session that is started and not yet finished.
         */
        internal fun requireStarted(session: PrettyStreamWriter) {
            if (!session.isStarted) {
                throw IllegalStateException("AdSession is not started")
            }
            checkNotFinished(session)
        }
        internal fun checkNotFinished(session: PrettyStreamWriter) {
            if (session.isFinished) {
                throw IllegalStateException("AdSession is finished")
            }
        }
        /**
         * Passes only when the configuration owner equals f8_2.NATIVE; any other owner throws with
         * the message shown.
         */
        internal fun requireNotNative(session: PrettyStreamWriter) {
            if (f8_2.NATIVE != session.configuration.owner) {
                throw IllegalStateException(
                    "Impression event is not expected from the Native AdSession"
                )
            }
        }
/**
 * Returns elements in index order; an empty array gives an empty list.
 */
fun JSONArray.toList() = (0 until length()).map { get(it) }
}
