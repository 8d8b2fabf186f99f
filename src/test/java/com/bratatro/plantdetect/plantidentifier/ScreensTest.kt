/*
 * A Robolectric smoke test that opens three remaining screens and checks what each shows: the
 * search screen's loaded address and its close button, the build information page reached from a
 * long press on the splash logo, and the light meter help text. Each screen is built from the
 * intent another screen would send, or from none.
 */
package com.bratatro.plantdetect.plantidentifier

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.bratatro.plantdetect.plantidentifier.ui.lightMeter.HowToUseLightMeterActivity
import com.bratatro.plantdetect.plantidentifier.ui.webview.WebViewActivity
import com.talvinia.app.firstopen.SplashInter2FloorActivity
import com.talvinia.app.ui.GradleContentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The remaining screens run when opened and show their content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ScreensTest {

    @Test
    fun remainingScreensShowTheirContent() {
        val search = Intent().putExtra("SEARCH_QUERY", "red rose & fern")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, search).setup().get()
        // The query is form-encoded into the search address: spaces become plus signs and the
        // ampersand becomes %26, so it cannot split the query string.
        assertEquals("https://www.google.com/search?q=red+rose+%26+fern", shadowOf(web.binding.webView).lastLoadedUrl)
        web.binding.imgClose.performClick()
        assertTrue(web.isFinishing)

        // The build information screen opens from a long press on the splash logo.
        val splash = Robolectric.buildActivity(SplashInter2FloorActivity::class.java).create().get()
        splash.findViewById<View>(R.id.ivAppLogo).performLongClick()
        val buildInfo = Robolectric.buildActivity(GradleContentActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
        // The page is loaded as data with a base URL, so its HTML is read from the WebView shadow
        // rather than from a loaded address.
        val page = shadowOf(buildInfo.findViewById<WebView>(resources.R.id.tvGradleContent)).lastLoadDataWithBaseURL.data
        assertTrue(page, page.contains("<td>APPLICATION_ID</td><td>com.bratatro.plantdetect.plantidentifier</td>"))

        val howTo = Robolectric.buildActivity(HowToUseLightMeterActivity::class.java).setup().get()
        // The help screen's content root holds a single TextView showing the string resource.
        val text = (howTo.findViewById<View>(android.R.id.content) as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals(howTo.getString(R.string.how_to_use_light_meter), text.text.toString())
    }
}
