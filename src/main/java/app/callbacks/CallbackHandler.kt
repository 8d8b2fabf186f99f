/*
 * Lets one class act as several callback types. Each interface method casts target and argument to
 * the types it expects and forwards the call to them. An instance therefore only works for the
 * callback it was built for, and any other use throws ClassCastException. Of all the methods, only
 * invoke reads kind.
 */
package app.callbacks

import a7.FileDownloader
import android.view.View
import android.widget.PopupWindow
import b7.LoadedModel
import app.handler.ResponseHolder
import app.binding.ReminderBaseBinding
import com.android.billingclient.api.BillingResult
import com.facebook.appevents.ml.ModelManager
import com.inmobi.media.Y9
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.ItemAbout
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity
import d9.PurchasesQuery
import ui.ItemAdapter
import app.handler.EventListener
import t4.GuardedTask
import td.Platform
import td.PlatformSpec
import ya.StreamWriter
import za.EventData
import java.io.File

class CallbackHandler(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : FileDownloader.FileReadyListener,
    PurchasesQuery.ResponseListener,
    StreamWriter.ResultListener,
    Platform.PlatformDefinition,
    GuardedTask,
    ItemAdapter.OnItemClickListener {

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: MutableList<Any?>,
    ) {
        // The call passes target, argument, the billing result and the purchase list straight
        // through to Y9.b.
        Y9.b(
            target as Y9,
            argument as Function1<*, *>,
            billingResult,
            purchases,
        )
    }

    override fun onFileReady(file: File) {
        val taskHandler = target as ModelManager.TaskHandler
        val model = argument as LoadedModel
        // The model and file are assigned on the handler before its Runnable, if one is set, is
        // run.
        taskHandler.g = model
        taskHandler.f = file
        val h: Runnable? = taskHandler.h
        if (h != null) {
            h.run()
        }
    }

    /**
     * The spec is applied to target first and then to argument, so their effects occur in that
     * order.
     */
    override fun accept(spec: PlatformSpec) {
        val first: Platform.PlatformDefinition = target as Platform.PlatformDefinition
        val second: Platform.PlatformDefinition = argument as Platform.PlatformDefinition
        first.accept(spec)
        second.accept(spec)
    }

    override fun invoke(o: Any) {
        when (kind) {
            // Kinds 3 to 6 ignore the call; every other kind forwards argument as event data to
            // the listener passed in as o.
            3, 4, 5, 6 -> {}

            else -> {
                val eventData = argument as EventData
                val listener = o as EventListener
                listener.onEvent(eventData)
            }
        }
    }

    /**
     * Records the events as a success on the holder's store; the null return carries no result.
     */
    override fun execute(): Any? {
        val holder = target as ResponseHolder
        val events = argument as Iterable<*>
        holder.store.recordSuccess(events)
        return null
    }

    /**
     * Fills the reminder input with the chosen item's detail in black, closes the popup, and then
     * sets the activity's picker value to 1.
     */
    override fun onItemClick(adapter: ItemAdapter<*>, view: View, position: Int) {
        val activity = target as ReminderActivity
        val popupWindow = argument as PopupWindow

        val about = adapter.getItem(position) as ItemAbout

        val binding: ReminderBaseBinding = activity.binding
        binding.tvInputRemind.apply {
            text = about.detail
            setTextColor(activity.getColor(R.color.black))
        }

        popupWindow.dismiss()
        activity.pickerValue.value = 1
    }
}
