/*
 * Hosts a four-tab bottom navigation: each tab tap replaces the fragment in host_fragment, pushes
 * a back-stack entry, and marks the matching icon through selectTab, which compares fragment class
 * simple names. initView and onResume load and show banner and reward ads, gating the reward group
 * on strings kept in the "remote_config" shared preferences. The scan button asks for camera
 * permission under request code 3; onRequestPermissionsResult then opens IdentifyActivity or a
 * dialog leading to the app's system settings. A launch extra can replay a scan or tab click, and
 * back closes the whole task.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home

import ads.AdGroupHolder
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.Window
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.MyService
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.history.HistoryActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.DiagnoseFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.HomeFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.PlantFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.SettingFragment
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.bratatro.plantdetect.plantidentifier.ui.paywall.PayWallActivity
import app.binding.BottomNavBaseBinding
import extensions.setOnSingleClickListener
import kotlinx.coroutines.flow.MutableStateFlow
import ui2.BaseFragment
import homescreen.DialogDismissListener
import base.BaseActivity as HomeBaseActivity
import permissions.PermissionUtils
import remoteconfig.RemoteConfigFlags

class HomeActivity : HomeBaseActivity<BottomNavBaseBinding>() {
    /**
     * These tags are the fragment classes' simple names, so selectTab matches a tab only when
     * given exactly the name of the fragment class that tab shows.
     */
    val home = HomeFragment::class.java.simpleName
    val diagnose = DiagnoseFragment::class.java.simpleName
    val plant = PlantFragment::class.java.simpleName
    val setting = SettingFragment::class.java.simpleName
    val loadingState = MutableStateFlow(false)

    companion object {
        // Every call pushes a back-stack entry, but the back callback set in initView closes the
        // task instead of popping these entries.
        fun showFragment(activity: HomeActivity, fragment: BaseFragment<*>) {
            activity.supportFragmentManager.beginTransaction().apply {
                replace(R.id.host_fragment, fragment)
                addToBackStack(null)
            }.commit()
        }

        // This activates exactly one of the four icons, chosen by the fragment class simple name
        // in tag. A name that matches none leaves every icon as it was.
        fun selectTab(activity: HomeActivity, tag: String) {
            val binding = activity.binding
            val homeIcon = binding.homeIcon
            val settingIcon = binding.settingIcon
            val diagnoseIcon = binding.diagnoseIcon
            val plantIcon = binding.planIcon
            if (tag == activity.home) {
                homeIcon.setActivated(true)
                plantIcon.setActivated(false)
                diagnoseIcon.setActivated(false)
                settingIcon.setActivated(false)
            } else if (tag == activity.diagnose) {
                homeIcon.setActivated(false)
                plantIcon.setActivated(false)
                diagnoseIcon.setActivated(true)
                settingIcon.setActivated(false)
            } else if (tag == activity.plant) {
                homeIcon.setActivated(false)
                plantIcon.setActivated(true)
                diagnoseIcon.setActivated(false)
                settingIcon.setActivated(false)
            } else if (tag == activity.setting) {
                homeIcon.setActivated(false)
                plantIcon.setActivated(false)
                diagnoseIcon.setActivated(false)
                settingIcon.setActivated(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The Reward_ad string is read again on every resume, so a value stored in the meantime
        // takes effect before loadAds runs; a missing key is passed on as an empty string.
        val adGroup = AdGroupHolder.rewardAdGroup
        adGroup.setEnabled(
            RemoteConfigFlags.parseFlag(
                getSharedPreferences("remote_config", MODE_PRIVATE).getString("Reward_ad", "") ?: "", true
            )
        )
        adGroup.loadAds(this)

        // Resets the loading flag that showAd was given in initView before the home banner is
        // loaded again.
        loadingState.value = false
        BannerAdUnit.loadBanner(
            AdGroupHolder.bannerHome,
            this@HomeActivity
            )
    }

    override fun initView() {
        // An appOpenCount of 0 marks a launch before any paywall was shown. The count rises only
        // inside the paywall branch: with the flag on, 0 becomes 1 and the paywall never opens
        // again; with the flag off, the count stays 0 and the check repeats on the next launch.
        if (App.sharePreference.getInt(0, "appOpenCount") == 0) {
            val showImagePaywall = this.getSharedPreferences("remote_config", MODE_PRIVATE)
                .getString("image_normal_paywall", "") ?: ""
            if (RemoteConfigFlags.parseFlag(showImagePaywall, true)) {
                val intent = Intent(this@HomeActivity, PayWallActivity::class.java)
                startActivity(intent)
                val appOpenCount = App.sharePreference.getInt(0, "appOpenCount") + 1
                App.sharePreference.sharedPreferences!!.edit().putInt("appOpenCount", appOpenCount).apply()
            }
        }
        // A missing or non-numeric max_free_scans falls back to 2, so a scanCount of 2 enables the
        // reward group. A stored value of "5" needs five scans.
        if (App.sharePreference.getInt(0, "scanCount") >= ((getSharedPreferences("remote_config", MODE_PRIVATE).getString(
                "max_free_scans", ""
                    ) ?: "").toIntOrNull() ?: 2)
            ) {
                // Unlike onResume, this also requires Monetization.isAdEnabled before enabling the
                // reward group.
                AdGroupHolder.rewardAdGroup.setEnabled(Monetization.isAdEnabled && RemoteConfigFlags.parseFlag(
                    (getSharedPreferences("remote_config", MODE_PRIVATE).getString("Reward_ad", "") ?: ""), true
                    ))
                AdGroupHolder.rewardAdGroup.loadAds(this)
        }
        // The same banner unit is loaded here and then shown into frameContainer together with
        // loadingState.
        val bannerAdUnit = AdGroupHolder.bannerHome
        BannerAdUnit.loadBanner(bannerAdUnit, this)
        binding.apply {
            Monetization.showAd(
                this@HomeActivity,
                this@HomeActivity,
                bannerAdUnit,
                frameContainer,
                loadingState
                )

            // Only the home icon is marked at start; the other icons keep their layout state until
            // selectTab runs.
            homeIcon.setActivated(true)
            ivScan.setOnSingleClickListener {
                // Request code 3 is the one onRequestPermissionsResult checks to open
                // IdentifyActivity.
                PermissionUtils.requestPermissions(
                    this@HomeActivity,
                    arrayOf(
                    Manifest.permission.CAMERA
                        ), 3
                    )
            }
            llHome.setOnSingleClickListener {
                // Each tap creates a new fragment instance, even when its tab is already showing.
                showFragment(this@HomeActivity, HomeFragment())
                selectTab(this@HomeActivity, home)
            }
            llDiagnose.setOnSingleClickListener {
                showFragment(this@HomeActivity, DiagnoseFragment())
                selectTab(this@HomeActivity, diagnose)
            }
            llPlant.setOnSingleClickListener {
                showFragment(this@HomeActivity, PlantFragment())
                selectTab(this@HomeActivity, plant)
            }
            llSetting.setOnSingleClickListener {
                showFragment(this@HomeActivity, SettingFragment())
                selectTab(this@HomeActivity, setting)
            }
        }
        // A notification shortcut (MyService -> DummyActivity) names where to go.
        when (intent.getStringExtra("EXTRA_ACTION")) {
            "ACTION_CLICK_CAMERA" -> binding.ivScan.performClick()
            "ACTION_CLICK_HISTORY" -> startActivity(Intent(this, HistoryActivity::class.java))
            "ACTION_CLICK_REMINDER" -> binding.llPlant.performClick()
        }
        // The shortcuts' notification.
        ContextCompat.startForegroundService(this, Intent(this, MyService::class.java))
        // Back calls AppOpenController.onAppExit, then removes the whole task, so pushed fragment
        // entries are never popped one by one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AppOpenController.onAppExit(this@HomeActivity)
                finishAndRemoveTask()
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only code 3, from the scan button, is handled; any other code does nothing here.
        if (requestCode == 3) {
            // An empty result array, as from an interrupted request, counts as a denial. Only
            // index 0 is checked, since the request asks for camera alone.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                startActivity(Intent(this, IdentifyActivity::class.java))
            } else {
                val dialog = Dialog(this, R.style.CustomBottomSheetDialog).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.dialog_go_to_permission)
                    setCanceledOnTouchOutside(true)
                }

                // The dialog takes 90% of each screen dimension, so a 1080-pixel-wide screen gives
                // a width of 972.
                val width: Int = (resources.displayMetrics.widthPixels * 0.90).toInt()
                val height: Int = (resources.displayMetrics.heightPixels * 0.90).toInt()
                dialog.window?.setLayout(width, height)
                dialog.findViewById<TextView>(R.id.txtGoToSetting).setOnClickListener {
                    dialog.dismiss()
                    // The "package:" URI points the settings screen at this app's own details
                    // page, where the camera permission can be granted by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = "package:${packageName}".toUri()
                    }
                    startActivity(intent)
                }
                dialog.show()
                // Runs on any dismissal, whether by the settings button or by a touch outside the
                // dialog.
                dialog.setOnDismissListener(DialogDismissListener())
            }
        }
    }
}
