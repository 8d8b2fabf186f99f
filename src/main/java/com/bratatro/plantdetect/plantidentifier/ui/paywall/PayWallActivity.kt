/*
 * Shows the subscription paywall, where the user picks a weekly or yearly plan and starts a
 * purchase through PurchaseManager. setupViews binds prices at once when billing is already set
 * up, and otherwise registers a BillingListener so that bindPrices runs when initialization
 * finishes. isYearly is shared by the plan rows, which set it, and the purchase button, which
 * reads it to choose the product id.
 */
package com.bratatro.plantdetect.plantidentifier.ui.paywall

import android.content.Intent
import android.util.Log
import androidx.core.net.toUri
import analytics.AnalyticsHolder
import billing.BillingListener
import app.purchase.PurchaseManager
import com.bratatro.plantdetect.plantidentifier.R
import app.binding.PayWallBinding
import ui2.BaseActivity
import utils.setClickListener

class PayWallActivity : BaseActivity<PayWallBinding>(R.layout.activity_pay_wall) {

    private val logTag = "PayWallActivity"
    /**
     * Starts on the yearly plan; only the llWeekly and llYearly click handlers change it.
     */
    private var isYearly = true

    override fun setupViews() {
        if (PurchaseManager.getInstance().initBillingFinish && PurchaseManager.getInstance().billingReady) {
            // Event names are cut to 40 characters, the Firebase Analytics limit for event names.
            AnalyticsHolder.firebaseAnalytics?.logEvent("IAP_DIALOG_INITED".take(40), null)
            runOnUiThread(::bindPrices)
        } else {
            AnalyticsHolder.firebaseAnalytics?.logEvent("IAP_DIALOG_NOT_INITED".take(40), null)
            PurchaseManager.getInstance().setBillingListener(
                object : BillingListener {
                    override fun onBillingInitialized() {
                        bindPrices()
                    }

                    override fun onSubscriptionPricesChanged() {}
                },
                10000
            )
        }
        // Both text links open the policy page with an ACTION_VIEW intent.
        binding.tvTerm.setClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://policy.example/privacy-policy".toUri()
                )
            )
        }
        binding.tvPolicy.setClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://policy.example/privacy-policy".toUri()
                )
            )
        }

        binding.ivClose.setClickListener {
            finish()
        }
        // Each plan row sets itself to the selected background and the other row to the unselected
        // one.
        binding.llWeekly.setClickListener {
            binding.llWeekly.setBackgroundResource(R.drawable.bg_pay_selected)
            binding.llYearly.setBackgroundResource(R.drawable.bg_pay_unselected)
            isYearly = false
        }
        binding.llYearly.setClickListener {
            binding.llWeekly.setBackgroundResource(R.drawable.bg_pay_unselected)
            binding.llYearly.setBackgroundResource(R.drawable.bg_pay_selected)
            isYearly = true

        }
        binding.cvStartFreeTrial.setClickListener {
            AnalyticsHolder.firebaseAnalytics?.logEvent("click_unlock_now".take(40), null)
            if (isYearly) {
                PurchaseManager.getInstance().purchase(this, "yearly_v1")
            } else {
                PurchaseManager.getInstance().purchase(this, "weekly_v1")
            }
            Log.e(logTag, "initView: isYearly $isYearly")
        }
    }

    /**
     * The price text must contain at least one digit, or toInt throws. For example, "1.299.000 ₫"
     * filters to "1.299.000", drops the dots to 1299000, and divides by 52 to about 24980.77. That
     * shows as "24,981 ₫/week", with the grouping mark set by the locale.
     */
    private fun bindPrices() {
        val defaultIndex = DEFAULT_INDEX
        val yearlyPrice = PurchaseManager.getInstance().getSubscriptionPrice("yearly_v1")
        val weeklyPrice = PurchaseManager.getInstance().getSubscriptionPrice("weekly_v1")
        // Weekly equivalent of the yearly price, computed from its digits only
        val numeric = yearlyPrice.filter { it.isDigit() || it == '.' }
        val yearlyNumicPrice = numeric.replace(".", "").toInt()
        val formatDouble = yearlyNumicPrice / 52.0
        binding.tvWeeklyPrice.text = weeklyPrice + "/week"
        binding.tvYearlyPrice.text = "$yearlyPrice/year"
        binding.tvWeeklyEquivalent.text = "%,.0f \u20ab/week".format(formatDouble)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
