/*
 * Flags an uncaught exception as a crash when any frame in it or its cause chain matches
 * CrashFileStore.isCrashElement, then stores and reports such crashes. Every exception, crash or
 * not, is passed on to the wrapped handler. Uploader reads stored crash files back, filters and
 * sorts them, and uploads up to five, leaving deletion to ReportResponseCallback.
 */
package app.crash

import com.facebook.internal.b0_2
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONArray
import java.io.File
import java.lang.Thread.UncaughtExceptionHandler

class CrashReportHandler(private val previousHandler: UncaughtExceptionHandler?) :
    UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var isCrash = false
        if (e != null) {
            var t: Throwable? = e
            var cause: Throwable? = null
            // Walks the cause chain. Stopping when t equals the previous throwable ends a
            // throwable that names itself as its cause, and the first matching frame ends the
            // whole search.
            outer@ while (t != null && t !== cause) {
                for (element in t.stackTrace) {
                    if (CrashFileStore.isCrashElement(element)) {
                        isCrash = true
                        break@outer
                    }
                }

                cause = t
                t = t.cause
            }
        }
        if (isCrash) {
            CrashFileStore.save(e)
            val report = InstrumentData(e, InstrumentData.Type.CrashReport)
            report.c()
        }
        // Runs whether or not the exception was a crash, so the earlier handler still sees it; a
        // null previousHandler makes this a no-op.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private val uploader = Uploader()

        private var instance: CrashReportHandler? = null

    }

    private class Uploader {


        fun run() {
            if (b0_2.x()) {
                return
            }
            val crashDir = CrashFileStore.crashDir()
            val reportFiles: Array<File> =
                if (crashDir == null) arrayOf() else crashDir.listFiles(CrashFileFilter()) ?: arrayOf()

            val relevantReports = ArrayList<InstrumentData>(reportFiles.size)
            for (file in reportFiles) {
                relevantReports.add(InstrumentData(file))
            }

            val validReports = ArrayList<InstrumentData>()
            for (report: InstrumentData in relevantReports) {
                if (report.b()) {
                    validReports.add(report)
                }
            }

            val sorted = validReports.sortedWith(SortComparator(0))
            val reports = JSONArray()
            for (i in 0..<sorted.size.coerceAtMost(5)) {
                reports.put(sorted[i])
            }
            CrashFileStore.upload("crash_reports", reports, ReportResponseCallback(sorted, 0))
        }
    }
}
