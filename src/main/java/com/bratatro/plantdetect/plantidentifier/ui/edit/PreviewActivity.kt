/*
 * Shows the cropped photo named by the "path" extra and, when the user confirms, decides whether
 * the scan may go on to PlantDetailActivity. Purchasers go straight on. Others within the free
 * limit from remote config get a scan-limit dialog whose second action plays a rewarded ad and
 * then moves on. Others past the limit get the dialog with that action only closing this screen.
 * Remote config values are read as strings from the "remote_config" shared preferences, and each
 * ad group gets its enabled flag before it loads.
 */
package com.bratatro.plantdetect.plantidentifier.ui.edit

import ads.AdGroupHolder
import analytics.AnalyticsHolder
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.activity.viewModels
import base.BaseActivity as BaseBindingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
import remoteconfig.RemoteConfigFlags
import dialogs.ScanLimitDialogs
import extensions.setOnSingleClickListener
import app.language.logDebug
import app.purchase.PurchaseManager
import app.binding.ImageActionBaseBinding
import app.di.AppViewModels

class PreviewActivity : BaseBindingActivity<ImageActionBaseBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private val viewModel : PlantViewModel by viewModels { AppViewModels.factory(this) }
    /**
     * Set once in initView and reused by every route to the detail screen.
     */
    private var imagePath: String = ""

    override fun initView() {
        // The enabled flag is applied before loadAds, so the load runs with the current
        // remote-config value.
        AdGroupHolder.nativeNotPlant.setEnabled(RemoteConfigFlags.parseFlag(getSharedPreferences("remote_config", MODE_PRIVATE).getString("native_not_plant", "") ?: "", true))
        AdGroupHolder.nativeNotPlant.loadAds(this@PreviewActivity)

        // toString on a null extra yields the text "null", so a missing path becomes that string
        // rather than null.
        imagePath = intent.getStringExtra("path").toString()

        //get and load image in imageview
        // The crop always writes the same file, so neither cache may answer for it.
        Glide.with(this).asBitmap().load(imagePath).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                // The bitmap reaches the ImageView only when the load succeeds; a failed load
                // leaves imageFirst as it was.
                binding.imageFirst.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

        //when we click cancel
        binding.ivClose.setOnSingleClickListener {
            finish()
        }

        //before PlantDetails UI screen apply condition for visible ads also check free condition
        binding.cvDone.setOnSingleClickListener {
            val scanCount = App.SharePreferenceAccessor.getSharePreference().getInt(DEFAULT_VALUE, "scanCount")
            val sharedPreferences = getSharedPreferences("remote_config", MODE_PRIVATE)
            // A missing or non-numeric value falls back to 3, e.g. "5" gives 5 and "five" gives 3.
            // With the limit 3, a scanCount of 3 still takes the reward path (3 <= 3); only 4 and
            // above reach the final branch.
            val maxFreeScans = (sharedPreferences.getString("max_free_scans", "") ?: "").toIntOrNull() ?: 3

            // Step 1-  check free three case
            if (scanCount <= maxFreeScans && !(PurchaseManager.getInstance().isPurchased)) {
                // Step 2- Reward Ad Group
                AdGroupHolder.rewardAdGroup.setEnabled(RemoteConfigFlags.parseFlag(getSharedPreferences("remote_config", MODE_PRIVATE).getString("Reward_ad", "") ?: "", true))
                AdGroupHolder.rewardAdGroup.loadAds(this)
                // Arguments are the upgrade action, the continue action and the scan count read
                // again from preferences.
                ScanLimitDialogs.show(
                    this,
                    {
                        // take(40) keeps the event name within Firebase Analytics' 40-character
                        // limit; this name is shorter, so it passes unchanged.
                        AnalyticsHolder.firebaseAnalytics?.logEvent("upgrade_clicked".take(40), null)
                        startActivity(Intent(this, PayWallActivity::class.java))
                    },
                    {
                        // The detail screen opens from onDismissed, or from onAdFailedToShow when
                        // no ad can be shown (none loaded, or off). The other callbacks only log.
                        AdGroupHolder.rewardAdGroup.showAd(
                            this,
                            onDismissed = {
                                logDebug("onNextAction")
                                finish()
                                val intent = Intent(this@PreviewActivity, PlantDetailActivity::class.java)
                                intent.putExtra("FROM", "fromPreview")
                                intent.putExtra("path", imagePath)
                                startActivity(intent)
                            },
                            onUserEarnedReward = {
                                logDebug("onUserEarnedReward")
                            },
                            onAdFailedToShow = {
                                logDebug("onAdFailedToShow")
                                finish()
                                startActivity(Intent(this@PreviewActivity, PlantDetailActivity::class.java)
                                    .putExtra("FROM", "fromPreview").putExtra("path", imagePath))
                            },
                            onAdShowed = {
                                logDebug("onAdShowed")
                            },
                            onAdImpression = {
                                logDebug("onAdImpression")
                            },
                            onAdClicked = {
                                logDebug("onAdClicked")
                            }
                        )
                    },
                    App.SharePreferenceAccessor.getSharePreference().getInt(DEFAULT_VALUE, "scanCount")
                )
            } else if (PurchaseManager.getInstance().isPurchased) {
                // Purchasers never take the first branch, which requires no purchase, so they
                // arrive here whatever their scan count. Finishing first removes the preview from
                // the back stack, so Back from the detail screen does not return here.
                finish()
                // The same "FROM" and "path" extras go out on all three routes to the detail
                // screen.
                val intent = Intent(this@PreviewActivity, PlantDetailActivity::class.java)
                intent.putExtra("FROM", "fromPreview")
                intent.putExtra("path", imagePath)
                startActivity(intent)
            } else {
                // Past the free limit without a purchase, no reward ad is loaded or offered.
                ScanLimitDialogs.show(
                    this,
                    {
                        AnalyticsHolder.firebaseAnalytics?.logEvent("upgrade_clicked".take(40), null)
                        startActivity(Intent(this, PayWallActivity::class.java))
                    },
                    {
                        // The second action only closes the preview, so this scan does not reach
                        // the detail screen unless the user buys through the first action.
                        finish()
                    },
                    App.SharePreferenceAccessor.getSharePreference().getInt(DEFAULT_VALUE, "scanCount")
                )
            }
        }
    }
}
