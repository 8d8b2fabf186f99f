/*
 * Collects several unrelated callbacks behind two untyped fields, which each method casts to the
 * types it expects. apply receives an open SQLiteDatabase and returns a batch of stored events
 * with their metadata attached. then closes out one realtime connection attempt and either
 * schedules a retry or reports a server error. onConsentInfoUpdateSuccess moves the consent flow
 * on to the form, or straight to the result. onItemClick fills a plant field from a popup list.
 */
package app.ads2

import analytics.PlaybackAnalyticsListener
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.chartboost.sdk.impl.h2_2
import com.google.android.datatransport.Priority
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.c_2
import com.google.firebase.remoteconfig.internal.d_2
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity
import consent.ConsentListener
import consent.ConsentProgressListener
import dispatch.IndexedCallback
import eventstore.LocalEventStorage
import eventstore.StoreConfig
import eventstore.StoredEvent
import eventstore.StoredEventImpl
import playerutil.ListenerGroup
import transport.EventContext
import ui.ItemAdapter
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

class MultiCallbackListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    OnPaidEventListener, h2_2.a_2, LocalEventStorage.DatabaseCall<Any?, Any?>, ListenerGroup.ListenerEvent<Any?>,
    Continuation<Any?, Any?>, ItemAdapter.OnItemClickListener {

    // Loads a batch of events, topping it up from the other priorities, then attaches their metadata.
    override fun apply(input: Any?): Any? {
        val storage = first as LocalEventStorage
        val context = second as EventContext
        val database = input as SQLiteDatabase
        val config: StoreConfig = storage.config
        val events: MutableList<StoredEvent> =
            storage.loadEvents(database, context, config.getLoadBatchSize())
        // Other priorities are tried in enum order and asked only for the space left. For example,
        // with a batch size of 200 and 150 events of the context's own priority, the next priority
        // is asked for 50, and the loop stops once the total reaches 200.
        for (priority in Priority.values()) {
            if (priority != context.getPriority()) {
                val remaining: Int = config.getLoadBatchSize() - events.size
                if (remaining <= 0) {
                    break
                }
                events.addAll(storage.loadEvents(database, context.withPriority(priority), remaining))
            }
        }
        val metadataByEvent = HashMap<Long, MutableSet<LocalEventStorage.MetadataEntry>>()
        // Builds one selection such as event_id IN (4,7,9), so the metadata for the whole batch
        // comes back from a single query.
        val sb = StringBuilder("event_id IN (")
        for (i in events.indices) {
            sb.append(events[i].getId())
            if (i < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        // metadataByEvent is handed to the cursor callback, and the loop below reads it as a map
        // from event id to metadata entries.
        LocalEventStorage.useCursor(
            database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                sb.toString(),
                null,
                null,
                null,
                null
            ), IndexedCallback(
                metadataByEvent,
                5
            )
        )
        // Events that have metadata are replaced in place by copies that keep their id and context
        // but carry the added entries. Events without metadata are left as loaded, and the list
        // order does not change.
        val iterator: MutableListIterator<StoredEvent> = events.listIterator()
        while (iterator.hasNext()) {
            val event: StoredEvent = iterator.next()
            if (metadataByEvent.containsKey(event.getId())) {
                val builder = event.getEvent().toBuilder()
                for (entry in metadataByEvent[event.getId()]!!) {
                    builder.addMetadata(entry.key, entry.value)
                }
                iterator.set(StoredEventImpl(event.getId(), event.getContext(), builder.build()))
            }
        }
        return events
    }

    override fun onItemClick(
        adapter: ItemAdapter<*>,
        view: View,
        position: Int
    ) {
        // Puts the tapped item into tvInputPlant in black, closes the popup and sets pickerValue
        // to 1.
        val reminderActivity: ReminderActivity = first as ReminderActivity
        val popupWindow: PopupWindow =
            second as PopupWindow
        val str: String? = adapter.getItem(position) as String?
        val textView: TextView = reminderActivity.binding.tvInputPlant
        textView.text = str
        textView.setTextColor(
            reminderActivity.getColor(R.color.black)
        )
        popupWindow.dismiss()
        reminderActivity.pickerValue.value = 1
    }

    override fun invoke(obj: Any?) {
        obj as PlaybackAnalyticsListener
    }

    /**
     * A progress listener is told the info was updated before the form step. If a form is
     * available, UserMessagingPlatform shows it when required and ConsentFormDismissHandler
     * carries on; otherwise notifyResult is called with the manager's handler.
     */
    override fun onConsentInfoUpdateSuccess() {
        val adsConsentManager = first as AdsConsentManager
        val requestConsentListener = second as ConsentListener?
        val isConsentFormAvailable = adsConsentManager.consentInformation.isConsentFormAvailable
        Log.i("AdsConsentManager", "requestUMP: isConsentFormAvailable: $isConsentFormAvailable")
        if (requestConsentListener is ConsentProgressListener) {
            requestConsentListener.onConsentInfoUpdated()
        }
        val activity = adsConsentManager.activity
        if (isConsentFormAvailable) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormDismissHandler(adsConsentManager, requestConsentListener)
            )
        } else {
            AdsConsentManager.notifyResult(adsConsentManager.handler, activity, requestConsentListener)
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        // The source forwards the event to its delegate listener.
        ((first as PaidEventSource).delegate as OnPaidEventListener).onPaidEvent(adValue)
    }

    // Handles the end of a realtime connection attempt: listens on success, then schedules a retry or reports the error.
    override fun then(task: Task<Any?>): Any? {
        val client = first as d_2
        val connectionTask = second as Task<*>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            // A failed connection task becomes an IOException, so it takes the same logging path
            // as a failed read.
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            // client.b is true while the connection is handled and is set back to false in
            // finally.
            synchronized(client) { client.b = true }
            connection = connectionTask.result as HttpURLConnection
            responseCode = connection.responseCode
            // Only a 200 response updates client state and passes the connection to client.j;
            // other codes go straight to finally.
            if (responseCode == 200) {
                synchronized(client) { client.c = 8 }
                client.o.d(0, c_2.f)
                client.j(connection).c()
            }
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Exception connecting to real-time RC backend. Retrying the connection...",
                e
            )
        } finally {
            d_2.b(connection)
            synchronized(client) { client.b = false }
            // responseCode stays null when the task failed or an IOException came before the
            // status was read, and that counts as retryable; otherwise the result of
            // d_2.d(responseCode) is used. A retryable attempt passes the current time to
            // client.k.
            val retryable = responseCode == null || d_2.d(responseCode)
            if (retryable) {
                client.k(Date(client.n.currentTimeMillis()))
            }
            // Only a non-retryable code other than 200 ends in an error. For 403 the message comes
            // from d_2.f reading the error stream; for other codes it states the status code.
            if (!retryable && responseCode != 200) {
                var message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    responseCode
                )
                if (responseCode == 403) {
                    message = d_2.f(connection!!.errorStream)
                }
                client.g(
                    FirebaseRemoteConfigServerException(
                        responseCode!!, message, 0
                    )
                )
            } else {
                // Reached after a 200 response or after any retryable outcome, such as a null code
                // following an exception.
                client.h()
            }
        }
        // The result is a completed task holding null whatever happened above, so errors are
        // reported through client.g rather than through the returned task.
        return Tasks.forResult(null)
    }
}
