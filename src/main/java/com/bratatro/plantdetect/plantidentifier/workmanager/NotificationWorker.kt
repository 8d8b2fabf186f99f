/*
 * Posts a reminder notification each time WorkManager runs this worker. The input "type" string
 * picks the icon and the message by matching it against the watering, misting, rotating and
 * fertilizing string resources.
 */
package com.bratatro.plantdetect.plantidentifier.workmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bratatro.plantdetect.plantidentifier.R

class NotificationWorker(
    context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // A missing "type" key becomes an empty string instead of null, so the when blocks below
        // can compare it directly.
        val reminderType = inputData.getString("type") ?: ""
        val notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not add a second one, so doing it on every run is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "reminder_channel",
                "Reminder Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        // This channel id must match the one created above.
        val builder = NotificationCompat.Builder(applicationContext, "reminder_channel")
            .setContentTitle("Reminder")
            .setSmallIcon(
                when (reminderType) {
                    applicationContext.getString(R.string.watering) -> R.drawable.ic_watering
                    applicationContext.getString(R.string.misting) -> R.drawable.ic_misting
                    applicationContext.getString(R.string.rotating) -> R.drawable.ic_rotating
                    applicationContext.getString(R.string.fertilizing) -> R.drawable.ic_fertilizing
                    else -> android.R.drawable.ic_dialog_info
                }
            )

        // Only the four known types get body text. Any other type shows just the "Reminder" title.
        when (reminderType) {
            applicationContext.getString(R.string.watering) ->
                builder.setContentText("It's time to ${applicationContext.getString(R.string.watering)} your plants!")

            applicationContext.getString(R.string.misting) ->
                builder.setContentText("It's time to ${applicationContext.getString(R.string.misting)} your plants!")

            applicationContext.getString(R.string.rotating) ->
                builder.setContentText("It's time to ${applicationContext.getString(R.string.rotating)} your plants!")

            applicationContext.getString(R.string.fertilizing) ->
                builder.setContentText("It's time to ${applicationContext.getString(R.string.fertilizing)} your plants!")

            else -> {}
        }

        val notification = builder.build()
        // With the fixed id 1, each new reminder replaces the one already shown instead of adding
        // another.
        notificationManager.notify(1, notification)
        return Result.success()
    }
}
