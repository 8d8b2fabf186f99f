/*
 * Builds a dialog with the DialogThemeAds style and the full-screen ad loading layout as its
 * content, set once at construction.
 */
package dialog

import android.content.Context
import android.app.Dialog
import com.bratatro.plantdetect.plantidentifier.R

/**
 * The "loading ad" dialog shown for the moment before an interstitial opens.
 */
class LoadingAdsDialog(context: Context) : Dialog(context, R.style.DialogThemeAds) {
    init {
        setContentView(R.layout.layout_full_screen_dialog_ads)
    }
}
