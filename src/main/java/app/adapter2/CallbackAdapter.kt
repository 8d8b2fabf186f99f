/*
 * Adapts several unrelated callback interfaces onto one object. Each method casts the shared
 * `target` to the type that callback needs and delegates to it. An instance therefore works only
 * through the callbacks whose cast matches its `target`; any other callback throws a
 * ClassCastException. None of the methods keeps state of its own, so calls need no particular
 * order.
 */
package app.adapter2

import actions.Listener
import analytics.ListenerHolder
import android.database.Cursor
import android.util.Log
import android.view.View
import app.adapter.BaseItemAdapter
import app.monetization.ConsentCallback
import com.ads.control.funtion.AdType
import com.applovin.impl.fi_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.b0_2
import com.ironsource.ed_2
import com.ironsource.y_2
import com.ironsource.z_2
import config.ConsentInfo
import crashlytics.RolloutsObserver
import deferred.ComponentProvider
import deferred.DeferredComponent
import events.Event
import events.EventListener
import events.Subscriber
import itemclick.SelectionListener
import language.LanguageAdapter
import remote.TaskHandler
import revenue.AdRevenueReporter
import rollouts.RolloutsRegistry
import store.LocalEventStore

class CallbackAdapter(val target: Any?) :
        MaxAdRevenueListener, MaxAdapter.OnCompletionListener,
        LocalEventStore.CursorCallback, EventListener, DeferredComponent.Callback,
        SuccessContinuation<Any?, Any?>, b0_2, Listener, SelectionListener {

    override fun a(request: z_2?): y_2? {
        // Passes the target, cast to ed_2, along with the request to ed_2.m and returns whatever
        // that call returns.
        return ed_2.m((target as ed_2), request)
    }

    override fun apply(input: Any?): Any? {
        val store = target as LocalEventStore
        val cursor = input as Cursor
        // Each cursor row reports one dropped-event record, with column 0 as the count and column
        // 1 as the log source, always under MAX_RETRIES_REACHED. An empty cursor records nothing,
        // and the method always returns null.
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDropped(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    override fun onItemSelected(adapter: BaseItemAdapter<*>, view: View, position: Int) {
        val languageAdapter = target as LanguageAdapter
        // The position indexes the adapter's current items, so it must lie within them or the
        // lookup throws. The following notifyDataSetChanged rebinds every row, so both the old and
        // the new selection redraw.
        languageAdapter.selectedCode = languageAdapter.items[position].code
        languageAdapter.notifyDataSetChanged()
    }

    override fun onCompletion(status: MaxAdapter.InitializationStatus?, message: String?) {
        com.applovin.impl.mediation.e_2.b((target as fi_2), status, message)
    }

    override fun onAvailable(provider: ComponentProvider) {
        val observer = target as RolloutsObserver
        (provider.get() as RolloutsRegistry).register(observer)
        // The registration happens whether or not this debug message is logged.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        // The target is ignored here: the report always gets a null context and the APP_OPEN type.
        AdRevenueReporter.report(null, ad, AdType.APP_OPEN)
    }

    /**
     * The incoming result is ignored. Both consent stores are loaded in parallel, and
     * whenAllComplete waits until both finish, whether they succeed or fail. ConsentCallback then
     * receives both original tasks and runs on the handler's executor, so it can inspect each
     * outcome on its own.
     */
    override fun then(result: Any?): Task<Any?> {
        val handler = target as TaskHandler
        val activeTask: Task<ConsentInfo> = handler.activeStore.load()
        val fetchedTask: Task<ConsentInfo> = handler.fetchedStore.load()
        val allComplete = Tasks.whenAllComplete(activeTask, fetchedTask)
        val callback = ConsentCallback(handler, activeTask, fetchedTask)
        @Suppress("UNCHECKED_CAST")
        return allComplete.continueWithTask(handler.executor, callback) as Task<Any?>
    }

    override fun addListener(event: Event) {
        val holder = target as ListenerHolder
        // Locking the holder makes the placeholder check and the two adds one step for any code
        // that synchronizes on the same holder.
        synchronized(holder) {
            // While the placeholder delegate is in place, keep the listener for later.
            if (holder.delegate is Subscriber) {
                holder.pending.add(event)
            }
            // The event reaches the current delegate even when it was also queued as pending.
            holder.delegate.addListener(event)
        }
    }

    override fun run() {
        // Nothing to do.
    }
}
