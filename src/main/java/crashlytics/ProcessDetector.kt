package crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import report.CrashReport
import report.ProcessDetailsImpl

object ProcessDetector {

    /** Creates and returns process info from the given properties. */
    fun createProcessInfo(
        processName: String, pid: Int = 0, importance: Int = 0
    ): ProcessDetailsImpl {
        val builder = ProcessDetailsImpl.Builder()
        builder.processName = processName
        builder.pid = pid
        builder.importance = importance
        // Details built here are never marked as the default process, even for the current one.
        builder.defaultProcess = false
        // Mark pid, importance and the default-process flag as set
        builder.presenceBits = (builder.presenceBits.toInt() or 1 or 2 or 4).toByte()
        return builder.build()
    }

    /** Returns a list of running processes. */
    fun getRunningProcesses(context: Context): ArrayList<ProcessDetailsImpl> {
        val currentUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        // Load all running processes that belong to the Current User ID
        // Filter running processes
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null list yields an empty result, so callers must handle
        // no entries.
        val processesActive = activityManager?.runningAppProcesses ?: emptyList()
        val processList = ArrayList(processesActive)

        // Only processes with this app's uid are kept. Other apps' processes never appear.
        val currentUserRunningProcessList: ArrayList<ActivityManager.RunningAppProcessInfo> =
            processList.filterTo(arrayListOf()) { it.uid == currentUid }

        // Map to process details
        return ArrayList(
            currentUserRunningProcessList.map {
                val builder = ProcessDetailsImpl.Builder()
                // A null name throws and aborts the whole list rather than skipping that entry.
                val processName = it.processName ?: throw NullPointerException("Null processName")
                builder.processName = processName
                builder.pid = it.pid
                builder.importance = it.importance
                builder.defaultProcess = processName == defaultProcessName
                // Mark pid, importance and the default-process flag as set
                builder.presenceBits = (builder.presenceBits.toInt() or 1 or 2 or 4).toByte()
                builder.build()
            })
    }

 /** Returns the running process info for the current process. */
    fun getCurrentProcess(context: Context): CrashReport.Session.Event.Application.ProcessDetails {
        val pid = Process.myPid()
        // Falls back to synthesized details when the current pid is absent from the list.
        val runningProcessInfo = getRunningProcesses(context).find { it.pid == pid }
        return runningProcessInfo
            ?: createProcessInfo(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Process.myProcessName()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    Application.getProcessName() ?: ""
                } else {
                    ""
                }, pid, 0
            )
    }

}
