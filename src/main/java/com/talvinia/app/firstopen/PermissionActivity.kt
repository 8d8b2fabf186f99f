/*
 * Runs a permission onboarding screen with camera and notification rows, a continue button and a
 * native ad slot. initView sets up the ad loader, the ad status collector and the click handlers.
 * The two result launchers and onResume then mark granted rows with the enabled icon and disable
 * them. Each of these paths ends in updateContinueButton, which styles the button or moves on to
 * HomeActivity. The companion flag isBackgroundPermisson is shared with code outside this class:
 * onStop turns app-open resume ads off while it is set, and the next onResume clears it, restores
 * that setting and re-checks both permissions.
 */
package com.talvinia.app.firstopen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.talvinia.app.extension.click
import com.talvinia.app.monetization.AdLoader
import com.talvinia.app.monetization.AppOpenController
import com.talvinia.app.monetization.WrapAdsResume
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity

import ads.AdGroups
import base.BaseActivity
import databinding.ActivityPermissionBinding
import permission.hasCameraPermission
import permission.hasNotificationPermission
import app.language.logDebug

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PermissionActivity : BaseActivity<ActivityPermissionBinding>() {

    /**
     * Created in a property initializer, so it is registered before the activity starts, as the
     * Activity Result API requires. The icon and row change only on a grant, but the button state
     * is refreshed after any answer.
     */
    val singlePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            binding.imgNotiPermission.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.togle_enable))
            binding.notiPermission.isEnabled = false
        }
        updateContinueButton()
    }

    /**
     * Only CAMERA is requested through this launcher. A result map without that key yields null,
     * which fails the == true check and leaves the row tappable.
     */
    val multiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        if (results[Manifest.permission.CAMERA] == true) {
            binding.imgCameraPermission.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.togle_enable))
            binding.cameraPermission.isEnabled = false
        }
        updateContinueButton()
    }

    companion object{
        /**
         * Because it lives in the companion object, one value is shared by every instance of the
         * activity and survives its recreation within the process.
         */
        var isBackgroundPermisson = false
    }

    /**
     * Passed to AdLoader.loadNative in initView and reset to false on every onStart before the ads
     * reload.
     */
    val adShownState = MutableStateFlow(false)


    override fun onResume() {
        super.onResume()

        // Only a return flagged by isBackgroundPermisson triggers the re-check. Clearing the flag
        // first keeps later resumes from repeating it.
        if (isBackgroundPermisson){
            isBackgroundPermisson = false
            AppOpenController.enableAdOpenResume = WrapAdsResume.instance.isEnableResume
            if (hasCameraPermission(this)) {
                binding.imgCameraPermission.setImageDrawable(ContextCompat.getDrawable(this , R.drawable.togle_enable))
                binding.cameraPermission.isEnabled = false
            }
            if (hasNotificationPermission(this)) {
                binding.imgNotiPermission.setImageDrawable(ContextCompat.getDrawable(this , R.drawable.togle_enable))
                binding.notiPermission.isEnabled = false
            }
            updateContinueButton()
        }

    }
    override fun onStart() {
        super.onStart()
        // The ad container is hidden only when both flags are false. setEnabled then receives the
        // same two flags, and loadAds runs on every start, including returns from the background.
        if (!App.remoteConfig.getBoolean(true, "native_permission_high") && !App.remoteConfig.getBoolean(
                true, "native_permission"
            )
        ) {
            binding.frNative.visibility = android.view.View.GONE
        }
        adShownState.value=false

        AdGroups.nativePermission.apply {
            this.setEnabled(App.remoteConfig.getBoolean(true, "native_permission_high") ,App.remoteConfig.getBoolean(true, "native_permission") )
            this.loadAds(this@PermissionActivity)
        }
    }

    override fun onStop() {
        super.onStop()
        // Works with onResume: while the flag is set, app-open resume ads stay off until the
        // activity returns to the foreground.
        if (isBackgroundPermisson) {
            WrapAdsResume.instance
            AppOpenController.enableAdOpenResume = false

        }
        logDebug("===> onSTOP")
    }


    override fun initView() {
        App.sharePreference.getInt(0, "scanCount")

        // The chosen layout resource goes to AdLoader.loadNative along with the container and
        // adShownState.
        val layout =
            if (App.remoteConfig.getBoolean(false, "native_permission_CTR")) R.layout.layout_ads_native_version_2_7
            else R.layout.layout_native_ads_survey


        AdLoader.loadNative(this, this, AdGroups.nativePermission, binding.frNative, layout, adShownState)

        // The collector runs in lifecycleScope, so it stays active until the activity is destroyed
        // and handles every status the ad group emits.
        lifecycleScope.launch {
            AdGroups.nativePermission.statusFlow.collect(AdShownCollector(this@PermissionActivity))
        }
        // finishAndRemoveTask drops this task. The NEW_TASK and CLEAR_TASK flags start
        // HomeActivity in a fresh task with older activities cleared, so Back does not return
        // here.
        binding.tvGo.setOnClickListener {
            finishAndRemoveTask()
            val intent = Intent(this, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }

        // updateContinueButton runs before the row is restyled, so with auto-next on the activity
        // may already be finishing when the icon changes.
        if (hasCameraPermission(this)) {
            updateContinueButton()
            binding.imgCameraPermission.setImageDrawable(ContextCompat.getDrawable(this , R.drawable.togle_enable))
            binding.cameraPermission.isEnabled = false
        }
        if (hasNotificationPermission(this)) {
            updateContinueButton()
            binding.imgNotiPermission.setImageDrawable(ContextCompat.getDrawable(this , R.drawable.togle_enable))
            binding.notiPermission.isEnabled = false
        }
        binding.cameraPermission.click {
            // Request the camera permission only when it has not been granted yet
            val context: Any = this
            val permissions = arrayOf(Manifest.permission.CAMERA)
            // granted starts true, so if the receiver is neither an AppCompatActivity nor a
            // Fragment, no check runs and no request is made. The loop stops at the first denied
            // entry.
            var granted = true
            for (permission in permissions) {
                if (context is AppCompatActivity) {
                    granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                } else if (context is Fragment) {
                    granted = ContextCompat.checkSelfPermission(context.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
                }
                if (!granted) {
                    break
                }
            }
            if (!granted) {
                multiPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
        }


        binding.notiPermission.click {
            // Unlike the camera row, no check runs before this launch. The row is disabled only
            // after a grant comes back through singlePermissionLauncher.
            singlePermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }


    }

    override fun inflateBinding(): ActivityPermissionBinding {
        // Inflated with no parent and attachToRoot set to false. The root later becomes the
        // binding's ConstraintLayout, and the cast on return throws if the layout root is of
        // another type.
        val view = layoutInflater.inflate(R.layout.activity_permission, null, false)

        // Returns Nothing, so it can sit to the right of ?:. Each lookup below therefore yields a
        // non-null view or throws a NullPointerException that names the missing resource id.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val cameraPermission = ViewBindings.findChildViewById<LinearLayout>(view, R.id.camera_permission)
            ?: missingView(view, R.id.camera_permission)
        val frNative = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frNative)
            ?: missingView(view, R.id.frNative)
        // Lookups whose results are discarded only assert that the view exists. Removing such an
        // id from the layout makes inflation fail here.
        ViewBindings.findChildViewById<ImageView>(view, R.id.imageView6)
            ?: missingView(view, R.id.imageView6)
        val imgCameraPermission = ViewBindings.findChildViewById<ImageView>(view, R.id.img_camera_permission)
            ?: missingView(view, R.id.img_camera_permission)
        val imgNotiPermission = ViewBindings.findChildViewById<ImageView>(view, R.id.img_noti_permission)
            ?: missingView(view, R.id.img_noti_permission)
        val includeBanner = ViewBindings.findChildViewById<View>(view, R.id.includeBanner)
            ?: missingView(view, R.id.includeBanner)

        // Views of the included native ad placeholder
        ViewBindings.findChildViewById<ImageView>(includeBanner, R.id.ad_app_icon)
            ?: missingView(includeBanner, R.id.ad_app_icon)
        ViewBindings.findChildViewById<TextView>(includeBanner, R.id.ad_body)
            ?: missingView(includeBanner, R.id.ad_body)
        ViewBindings.findChildViewById<TextView>(includeBanner, R.id.ad_call_to_action)
            ?: missingView(includeBanner, R.id.ad_call_to_action)
        ViewBindings.findChildViewById<TextView>(includeBanner, R.id.ad_headline)
            ?: missingView(includeBanner, R.id.ad_headline)
        ViewBindings.findChildViewById<MediaView>(includeBanner, R.id.ad_media)
            ?: missingView(includeBanner, R.id.ad_media)
        ViewBindings.findChildViewById<RelativeLayout>(includeBanner, R.id.ad_unit_content)
            ?: missingView(includeBanner, R.id.ad_unit_content)
        ViewBindings.findChildViewById<ConstraintLayout>(includeBanner, R.id.ll_info_ads)
            ?: missingView(includeBanner, R.id.ll_info_ads)
        ViewBindings.findChildViewById<LinearLayout>(includeBanner, R.id.ll_video)
            ?: missingView(includeBanner, R.id.ll_video)
        // Throws ClassCastException unless includeBanner is a ShimmerFrameLayout, and otherwise
        // smart-casts it for the lookup that follows.
        includeBanner as ShimmerFrameLayout
        ViewBindings.findChildViewById<TextView>(includeBanner, R.id.text_ads)
            ?: missingView(includeBanner, R.id.text_ads)

        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_btn)
            ?: missingView(view, R.id.ll_btn)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_permission)
            ?: missingView(view, R.id.ll_permission)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.new_per)
            ?: missingView(view, R.id.new_per)
        val notiPermission = ViewBindings.findChildViewById<LinearLayout>(view, R.id.noti_permission)
            ?: missingView(view, R.id.noti_permission)
        ViewBindings.findChildViewById<TextView>(view, R.id.title)
            ?: missingView(view, R.id.title)
        val tvGo = ViewBindings.findChildViewById<TextView>(view, R.id.tv_go)
            ?: missingView(view, R.id.tv_go)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_permission)
            ?: missingView(view, R.id.tv_permission)

        // The arguments are positional, so their order must match the binding constructor's
        // parameters: root, camera row, ad container, the two icons, notification row and continue
        // button.
        return ActivityPermissionBinding(
            view as ConstraintLayout,
            cameraPermission,
            frNative,
            imgCameraPermission,
            imgNotiPermission,
            notiPermission,
            tvGo
        )
    }

    fun updateContinueButton() {
        // Either permission alone is enough. With camera granted and notification denied, the
        // button is enabled, and with permission_auto_next on, the screen moves on to
        // HomeActivity.
        if (hasCameraPermission(this) || hasNotificationPermission(this)) {
            if (App.remoteConfig.getBoolean(true, "permission_auto_next") && !isFinishing) {
                     // With auto-next on, the activity finishes here (once, even when both
                     // permissions report granted), and the styling below still runs on the
                     // finishing instance.
                     finishAndRemoveTask()
                        val intent = Intent(this, HomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
            }

            binding.tvGo.isEnabled = true
            binding.tvGo.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.tvGo.setBackgroundResource(R.drawable.bg_ads_new_ui)
        } else {
            binding.tvGo.isEnabled = false
            binding.tvGo.setTextColor(ContextCompat.getColor(this, R.color.color_button_stop))
            binding.tvGo.setBackgroundResource(R.drawable.bg_button_permission_not_select)
        }
    }




}
