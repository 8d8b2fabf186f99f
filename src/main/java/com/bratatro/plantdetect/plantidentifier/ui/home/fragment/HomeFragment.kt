/*
 * Runs the home screen: it logs a screen_view event, wires the header and shortcut taps, and
 * decides whether the premium diamond icon shows. Two shortcut layouts switch the hosting
 * HomeActivity to the plant or diagnose page by handing it a new fragment and selecting the
 * matching tab, so this fragment must be hosted by HomeActivity. Permission results for request
 * codes 1 to 3 either open IdentifyActivity or fall back to showPermissionDialog, a dialog whose
 * txtGoToSetting button is handled by PlantClickHandler.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import analytics.AnalyticsHolder
import ui2.BaseFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.history.HistoryActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import extensions.setOnClick
import purchase.DiamondClickListener
import app.purchase.PurchaseManager
import app.binding.HomeHeaderBindingBase
import ui.PlantClickHandler

class HomeFragment : BaseFragment<HomeHeaderBindingBase>(R.layout.fragment_home) {
    override fun initListeners() {
    }

    override fun initView() {
        val firebaseAnalytics = AnalyticsHolder.firebaseAnalytics
        if (firebaseAnalytics != null) {
            val bundle = Bundle()
            // take(40) leaves "HomeFragment", 12 characters, unchanged.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HomeFragment".take(40))
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeFragment".take(40))
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
        binding.apply {
            headerLayout.setOnClick {
                Toast.makeText(requireActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show()
            }
            titleText.isSelected = true
            // The cast throws ClassCastException if the fragment sits in any other activity.
            // showFragment and then selectTab are called with a fresh PlantFragment and the
            // activity's plant tab, and the next line does the same for diagnose.
            appNameLayout.setOnClickListener { (requireActivity() as HomeActivity).let { HomeActivity.showFragment(it, PlantFragment()); HomeActivity.selectTab(it, it.plant) } }
            diagnoseLayout.setOnClickListener { (requireActivity() as HomeActivity).let { HomeActivity.showFragment(it, DiagnoseFragment()); HomeActivity.selectTab(it, it.diagnose) } }
            historyImage.setOnClickListener {
                startActivity(Intent(requireActivity(), HistoryActivity::class.java))
            }
            diamondImage.setOnClickListener(DiamondClickListener(this@HomeFragment, 2))
            // The icon is hidden when dwplhBns is true or when the "paywall_premium_icon" read
            // returns false, and it shows only when both checks pass. For example, dwplhBns false
            // with the read true gives VISIBLE, while dwplhBns true gives GONE whatever the read.
            if (PurchaseManager.getInstance().dwplhBns || !App.getSharePreference()
                    .getBoolean(true, "paywall_premium_icon")
            ) {
                diamondImage.visibility = View.GONE
            } else {
                diamondImage.visibility = View.VISIBLE
            }
        }
    }

    fun showPermissionDialog() {
        val dialog = Dialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_go_to_permission)
        dialog.setCanceledOnTouchOutside(true)
        // The dialog is sized to 90% of each screen dimension, truncated to whole pixels: a 1080 x
        // 2400 display gives 972 x 2160. setLayout goes through window?, so nothing is sized if
        // the dialog has no window.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        dialog.window?.setLayout(width, height)
        dialog.findViewById<TextView>(R.id.txtGoToSetting)
            .setOnClickListener(PlantClickHandler(2, this, dialog))

        dialog.show()

        dialog.setOnDismissListener {
        }
    }


    /**
     * Only the first grant result is checked, so each request code is handled as being about a
     * single permission. An empty grantResults array, which Android delivers when the request is
     * interrupted, falls into the denied branch. Request codes other than 1, 2 and 3 do nothing
     * after the superclass call.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(requireContext(),
                        IdentifyActivity::class.java))
                } else {
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again, so the dialog appears only when the system will no
                    // longer prompt. A plain denial shows nothing.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), this.permissions[0])) {
                        showPermissionDialog()
                    }
                }
            }

            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // Code 2 checks the second entry of the fragment's permissions array and does
                    // nothing when granted. Only a denial with no rationale reacts.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), this.permissions[1])) {
                        showPermissionDialog()
                    }
                }
            }
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(Intent(requireContext(),
                        IdentifyActivity::class.java))
                } else {
                    // Unlike codes 1 and 2, a denial for code 3 always shows the dialog, without
                    // the rationale check.
                    showPermissionDialog()
                }
            }

        }
    }

}
