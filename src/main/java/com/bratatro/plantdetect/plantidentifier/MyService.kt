/*
 * Runs as a foreground service that shows a persistent low-priority notification with three
 * tappable areas. onCreate registers the notification channel, and onStartCommand builds the
 * custom layout. It wires each area to a PendingIntent that opens DummyActivity with that area's
 * action string, which DummyActivity then routes.
 */
package com.bratatro.plantdetect.plantidentifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat

class MyService : Service() {
    /**
     * A fixed id means every onStartCommand replaces the same notification instead of adding
     * another.
     */
    private fun notificationId(): Int = 1000
    private fun channelId(): String = "com.bratatro.plantdetect.plantidentifier"

    override fun onBind(intent: Intent): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from Android 8.0 (API 26); older versions rely on the
        // builder's priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelId(), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(notificationChannel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notLay = RemoteViews(packageName, R.layout.custom_notification_layout)
        notLay.setOnClickPendingIntent(R.id.llScan, getActionPendingIntent("ACTION_CLICK_CAMERA"))
        notLay.setOnClickPendingIntent(R.id.llHistory, getActionPendingIntent("ACTION_CLICK_HISTORY"))
        notLay.setOnClickPendingIntent(R.id.llReminder, getActionPendingIntent("ACTION_CLICK_REMINDER"))
        val noti = NotificationCompat.Builder(this, channelId())
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(notLay)
            .setCustomBigContentView(notLay)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        startForeground(notificationId(), noti)
        // The system will not recreate the service on its own after killing it.
        return START_NOT_STICKY
    }

    private fun getActionPendingIntent(action: String): PendingIntent {
        val intent = Intent(this, DummyActivity::class.java).apply {
            putExtra("EXTRA_ACTION", action)
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        // Using the action's hash as request code keeps the three PendingIntents distinct; with
        // one shared code, FLAG_UPDATE_CURRENT would overwrite the extra and every area would
        // carry the last action.
        return PendingIntent.getActivity(
            this,
            action.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
    companion object {
        var serviceRunning = true
    }
}
