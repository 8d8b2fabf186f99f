/*
 * Shows a "scan went wrong" screen with a native ad and two ways out. The close image only
 * finishes the screen. The card finishes it and also opens the identify screen. createBinding
 * inflates the layout and checks that a fixed list of child views exists before it builds the
 * binding. setupViews then loads the ad and wires the two click handlers on that binding.
 */
package com.bratatro.plantdetect.plantidentifier.ui.scanWrong

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ads.AdGroupHolder
import app.base.ui.BaseActivity
import com.talvinia.app.monetization.Monetization
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import app.binding.AdShimmerBinding
import app.binding.CardLayoutBinding
import extensions.AdViewUtils.setOnSafeClick
import kotlinx.coroutines.flow.MutableStateFlow

class ScanWrongActivity : BaseActivity<CardLayoutBinding>() {
    /**
     * Starts as false and is only handed to the native-ad call; nothing in this class reads or
     * sets it afterwards.
     */
    private val loadingState = MutableStateFlow(false)
    override fun setupViews() {
        // Requests the scan-wrong native ad into binding.frame, using the onboarding2 native
        // layout.
        Monetization.showNative(
            this,
            this,
            AdGroupHolder.nativeScanWrong,
            binding.frame,
            R.layout.native_ads_onboarding2, loadingState
        )
        // Leaves this screen without opening another one.
        binding.image.setOnSafeClick {
            finish()
        }
        binding.card.setOnSafeClick {
            // finish() only marks the activity to end, so the startActivity below still runs from
            // it; pressing back in the identify screen will not return here.
            finish()
            startActivity(Intent(this, IdentifyActivity::class.java))
        }
    }

    override fun createBinding(): CardLayoutBinding {
        // With a null parent the root's layout_ attributes have no parent to apply to, and
        // attachToRoot false keeps the view detached.
        val view = layoutInflater.inflate(R.layout.activity_scan_wrong, null, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.cvScanAgain
        val cvScanAgain = ViewBindings.findChildViewById<CardView>(view, R.id.cvScanAgain)
        if (cvScanAgain != null) {
            missingId = R.id.frAds
            val frAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frAds)
            if (frAds != null) {
                missingId = R.id.includeNative
                val includeNative = ViewBindings.findChildViewById<View>(view, R.id.includeNative)
                if (includeNative != null) {
                    AdShimmerBinding.bind(includeNative)
                    missingId = R.id.ivClose
                    val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
                    if (ivClose != null) {
                        missingId = R.id.llImageDetail
                        // Some views, such as this one, llTitle and the ones after it, are only
                        // checked for presence and are not kept in the binding. For example, if
                        // only tvDetails were absent, missingId would still hold tvDetails and the
                        // exception would name it.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llImageDetail) != null) {
                            missingId = R.id.llTitle
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTitle) != null) {
                                // If the root is not a ConstraintLayout this throws
                                // ClassCastException rather than the NullPointerException below,
                                // but only after the earlier children were found.
                                val root = view as ConstraintLayout
                                missingId = R.id.shimmer_loading
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.shimmer_loading) != null) {
                                    missingId = R.id.svContent
                                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.svContent) != null) {
                                        missingId = R.id.tvDetails
                                        if (ViewBindings.findChildViewById<TextView>(view, R.id.tvDetails) != null) {
                                            missingId = R.id.tvOops
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tvOops) != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // binding keeps just the root, the scan-again card,
                                                // the ad frame and the close image.
                                                return CardLayoutBinding(root, cvScanAgain, frAds, ivClose)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message identifies
        // the missing view rather than a raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
