/*
 * Handles clicks on a displayed ad. It picks the URL to open, reports the user interaction to the
 * open measurement session, resolves the URL, and drives the impression listener. It also sends
 * click tracking requests to the CLICK endpoint. Three fields carry state between calls:
 * clickRedirect keeps the last shouldDismiss, urlResolved records whether the alternate URL was
 * chosen and is later sent as retarget_reinstall, and impressionNotified lets only one click
 * through until clearClick. TextCallback calls are delegated to clickTracking. The OM and renderer
 * callbacks are cast to k1_2 and o_2, so any other implementation fails with a ClassCastException.
 */
package ads.core

import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.impl.bb_2
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.`d$b`
import com.chartboost.sdk.impl.g_2
import com.chartboost.sdk.impl.i_2
import com.chartboost.sdk.impl.k1_2
import com.chartboost.sdk.impl.l6_2
import com.chartboost.sdk.impl.l8_2
import com.chartboost.sdk.impl.m6_2
import com.chartboost.sdk.impl.na_2
import com.chartboost.sdk.impl.o_2
import com.chartboost.sdk.impl.w_2
import com.chartboost.sdk.impl.`x5$a`
import com.chartboost.sdk.impl.`x5$c`
import com.chartboost.sdk.impl.y6_2
import com.chartboost.sdk.impl.z1_2
import com.chartboost.sdk.internal.Model.CBError
import com.chartboost.sdk.internal.Networking.EndpointRepository
import com.chartboost.sdk.internal.Networking.b_2
import org.json.JSONObject

class ClickHandler(
    val adUnit: z1_2,
    val urlResolver: bb_2,
    val intentResolver: IntentResolver,
    val clickRequest: i_2,
    val clickTracking: TextCallback,
    val mediaType: l6_2,
    val impressionCallback: ViewEventListener,
    val openMeasurementImpressionCallback: OpenMeasurementCallback,
    val adUnitRendererImpressionCallback: AdUnitRendererCallback,
) : ClickActions, TextCallback by clickTracking {

    /**
     * Last shouldDismiss value received with a click.
     */
    var clickRedirect: Boolean = false

    /**
     * Whether the alternate url could be handled by an intent
     */
    var urlResolved: Boolean? = null

    /**
     * Whether the click of the displayed impression was already handled
     */
    var impressionNotified = false

    /**
     * Example: if adUnit.m can be handled, urlResolved becomes true and adUnit.m replaces adUnit.l
     * as the URL to open. A repeated call before clearClick still updates clickRedirect and
     * urlResolved, but returns false without clicking. Only the call that actually triggers
     * handleClick returns true.
     */
    override fun onImpressionStateChanged(
        shouldDismiss: Boolean?, impressionState: m6_2,
    ): Boolean {
        shouldDismiss?.let {
            clickRedirect = shouldDismiss
        }
        if (impressionState != m6_2.DISPLAYED) {
            return false
        }
        var openRtbUrl: String? = adUnit.l
        val alternateUrl = adUnit.m
        if (intentResolver.canHandle(alternateUrl)) {
            // the alternate url can be handled, so it is used instead
            urlResolved = true
            openRtbUrl = alternateUrl
        } else {
            urlResolved = false
        }
        // Only the first notification is handled until the click is cleared
        if (impressionNotified) {
            return false
        }
        impressionNotified = true
        impressionCallback.onPaused()
        handleClick(openRtbUrl, clickRedirect)
        return true
    }

    /**
     * The interaction is published only when omTracker exists and yields a signal. Any exception
     * there, including one from verifySession, is caught, so the click still goes on to URL
     * resolution.
     */
    fun handleClick(url: String?, shouldDismiss: Boolean?) {
        val omTracker = (openMeasurementImpressionCallback as k1_2).c
        if (omTracker == null) {
            c7_2.b("onImpressionNotifyClick missing om tracker", null)
        } else {
            try {
                val signal = omTracker.a("signalUserInteractionClick")
                if (signal != null) {
                    val interactionType = y6_2.CLICK
                    OmChecks.verifySession(signal.adSession as OmAdSession)
                    val payload = JSONObject()
                    JsonHelper.put(payload, "interactionType", interactionType)
                    (signal.adSession as OmAdSession).statePublisher.publish("adUserInteraction", payload)
                }
            } catch (e: Exception) {
                c7_2.d("Error", e)
            }
        }

        shouldDismiss?.let {
            clickRedirect = shouldDismiss
        }

        // A non-null resolver result is passed, with the URL, into an x5$a action; null selects
        // x5$c instead. In both cases the listener first gets onVisibilityChanged(false), and then
        // the action is invoked on it.
        val redirect = urlResolver.a(url, adUnit.z, clickTracking)
        impressionCallback?.let {
            if (redirect != null) {
                `x5$a`(
                    url, redirect, this
                )
            } else {
                `x5$c`(this, url)
            }.also { impressionAction ->
                it.onVisibilityChanged(shouldDismiss = false)
                impressionAction.invoke(it)
            }
        } ?: kotlin.run {
            c7_2.d("Impression callback is null", null)
        }
    }

    /**
     * Unlike handleClick, this discards the resolver's result and notifies no listener.
     */
    override fun resolveUrl(url: CBUrl) {
        urlResolver.a(url.url, adUnit.z, clickTracking)
    }

    /**
     * Here the fixed reason LOAD_NOT_FINISHED takes the place that handleClick fills with the
     * resolver result.
     */
    override fun onLoadError(url: CBUrl) {
        val reason = CBError.a_2.LOAD_NOT_FINISHED
        `x5$a`(
            url.url, reason, this
        ).also { action ->
            if (impressionCallback != null) {
                impressionCallback.onVisibilityChanged(shouldDismiss = false)
                action.invoke(impressionCallback)
            } else {
                c7_2.d("Impression callback is null", null)
            }
        }
    }

    /**
     * Reports SUCCESS with an empty message and queues a d$b task with a null error, where
     * onClickError passes a ClickError. onShown fires only if the last shouldDismiss received was
     * true.
     */
    override fun onImpressionRecorded() {
        (adUnitRendererImpressionCallback as o_2).let {
            val impressionId = adUnit.d
            it.o(na_2.b_2.SUCCESS, "")
            it.r?.let { callback ->
                val messageCallback = callback as g_2
                val clickTask = `d$b`(messageCallback.l, messageCallback.m, impressionId, null, messageCallback.g)
                messageCallback.g.a.b(clickTask)
            }
            if (clickRedirect) {
                impressionCallback.onShown()
            }
        }
    }

    /**
     * Registers a fresh ClickCallback on clickRequest, builds the request for the CLICK endpoint,
     * adds the parameters, and hands it to clickRequest.b.
     */
    override fun trackClick(
        location: String, playbackTime: Float?, totalTime: Float?,
    ) {
        val clickParams = ClickParams(
            location = location,
            adId = adUnit.b,
            to = adUnit.n,
            cgn = adUnit.f,
            creative = adUnit.g,
            totalTime = totalTime,
            playbackTime = playbackTime,
            mediaType = mediaType,
            retargetReinstall = urlResolved,
        )
        clickRequest.g = ClickCallback()
        val endpointUrl = clickRequest.f.a(EndpointRepository.EndPoint.CLICK)
        val url = b_2.a(endpointUrl)
        w_2(
            url,
            endpointUrl.path,
            clickRequest.c.a(),
            l8_2.NORMAL,
            clickRequest,
            clickRequest.d,
        ).also { request ->
            request.r = true
            request.m("ad_id", clickParams.adId)
            request.m("to", clickParams.to)
            request.m("cgn", clickParams.cgn)
            request.m("creative", clickParams.creative)
            request.m("location", clickParams.location)
            // For banners, creative is overwritten with an empty string and no timings are sent.
            // Otherwise both timings are sent only when both are present, each divided by 1000.
            // For example, totalTime 30000 and playbackTime 12500 give total_time 30.0 and
            // playback_time 12.5.
            if (clickParams.mediaType == l6_2.BANNER) {
                request.m("creative", "")
            } else {
                val playbackTime = clickParams.playbackTime
                playbackTime?.let {
                    val totalTime = clickParams.totalTime
                    totalTime?.let {
                        val totalDuration: Float = totalTime / 1000f
                        val currentPosition: Float = playbackTime / 1000f
                        request.m("total_time", totalDuration)
                        request.m("playback_time", currentPosition)
                        c7_2.b("TotalDuration: $totalTime PlaybackTime: $playbackTime", null)
                    }
                }
            }
            // urlResolved stays null until onImpressionStateChanged reaches URL selection; until
            // then the field is left out.
            clickParams.retargetReinstall?.let { retargetReinstall ->
                request.m(
                    "retarget_reinstall", retargetReinstall
                )
            }
        }.run {
            clickRequest.b.a(this)
        }
    }

    /**
     * Resetting the guard lets the next DISPLAYED notification trigger handleClick again.
     */
    override fun clearClick() {
        impressionNotified = false
    }

    override fun onSuccess(message: String) {
        clickTracking.onSuccess(message)
    }

    /**
     * INVALID_URL_ERROR is reported for every error kind. The public code depends on the error:
     * UNRECOGNIZED_URI becomes URI_UNRECOGNIZED, INVALID_URI becomes URI_INVALID, and anything
     * else becomes INTERNAL.
     */
    override fun onClickError(error: CBError.a_2, url: String?) {
        val impressionId = adUnit.d
        (adUnitRendererImpressionCallback as o_2).let {
            it.o(na_2.b_2.FAILURE, error.name)
            it.r?.let { callback ->
                val messageCallback = callback as g_2
                val errorMsg = "Click error: ${error.name} url: $url"
                messageCallback.c(na_2.b_2.INVALID_URL_ERROR, errorMsg, impressionId)
                val code = when (error) {
                    CBError.a_2.UNRECOGNIZED_URI -> ClickError.Code.URI_UNRECOGNIZED
                    CBError.a_2.INVALID_URI -> ClickError.Code.URI_INVALID
                    else -> ClickError.Code.INTERNAL
                }
                val clickTask = `d$b`(
                    messageCallback.l,
                    messageCallback.m,
                    impressionId,
                    ClickError(code, Exception(errorMsg)),
                    messageCallback.g,
                )
                messageCallback.g.a.b(clickTask)
            }
        }
    }

    override fun onFailure(message: String) {
        clickTracking.onFailure(message)
    }

    override fun onClickUrl(url: CBUrl) {
        handleClick(url.url, url.shouldDismiss)
    }

    /**
     * Adds no members of its own to ClickListener.
     */
    class ClickCallback : ClickListener

}
