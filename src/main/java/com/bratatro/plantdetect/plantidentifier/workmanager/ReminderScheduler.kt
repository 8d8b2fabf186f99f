/*
 * Each call builds and enqueues one periodic WorkManager request for NotificationWorker.
 * delayUntil turns the reminder's clock text into the delay before the first run, and iconRemind
 * is passed to the worker as input data under the key "type".
 */
package com.bratatro.plantdetect.plantidentifier.workmanager

import android.content.Context
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.RemindModel
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Turns a saved reminder into NotificationWorker runs: the first at the reminder's time of day
 * (today, or tomorrow once it has passed), then every day or every week as its frequency says.
 */
object ReminderScheduler {
    fun schedule(context: Context, remindModel: RemindModel) {
        // Any frequency other than exactly "weeks" gives a one-day period.
        val days = if (remindModel.frequency == "weeks") 7L else 1L
        val request = PeriodicWorkRequestBuilder<NotificationWorker>(days, TimeUnit.DAYS)
            .setInitialDelay(delayUntil(context, remindModel.time, System.currentTimeMillis()), TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("type" to remindModel.iconRemind))
            .build()
        // enqueue adds a new request every time it is called. Nothing here replaces a request that
        // was enqueued earlier for the same reminder.
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Milliseconds from now to the next "hh:mm AM" / "hh:mm PM" time; a time that can't be read
     * counts as now.
     */
    fun delayUntil(context: Context, time: String, now: Long): Long {
        // Splitting on both space and colon turns "07:30 PM" into ["07", "30", "PM"].
        val parts = time.trim().split(" ", ":")
        val hours = parts.getOrNull(0)?.toIntOrNull() ?: return 0L
        val minutes = parts.getOrNull(1)?.toIntOrNull() ?: return 0L
        // The marker is compared with the localized R.string.pm text. Any other third part, or no
        // third part, counts as AM.
        val pm = parts.getOrNull(2) == context.getString(R.string.pm)
        // hours % 12, plus 12 for PM, maps 12 AM to 0, 12 PM to 12 and 7 PM to 19.
        val next = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, hours % 12 + if (pm) 12 else 0)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // For example, at 20:00 a "07:30 PM" target is 19:30, which has already passed, so it
            // moves to the next day and the delay becomes 23.5 hours, or 84,600,000 ms.
            if (timeInMillis <= now) add(Calendar.DAY_OF_YEAR, 1)
        }
        return next.timeInMillis - now
    }
}
