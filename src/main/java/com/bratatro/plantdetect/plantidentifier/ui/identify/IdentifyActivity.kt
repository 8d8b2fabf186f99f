/*
 * Camera screen that takes a photo or lets the user pick one from the gallery. initView configures
 * the CameraView and shows or hides a scan banner according to a stored flag. It also wires the
 * capture, gallery, close and flash buttons. Gallery picking uses the system photo picker when one
 * exists; otherwise it runs a storage-permission flow. Every permission request there uses code 1,
 * and onRequestPermissionsResult handles the answer by opening PickPhotoActivity or offering the
 * app's settings page. onActivityResult turns UCrop results into a PreviewActivity launch or an
 * error toast, and each resume resets adLoadingState and reloads the banner.
 */
package com.bratatro.plantdetect.plantidentifier.ui.identify

import ads.AdGroupHolder
import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import callbacks.ActivityResultHandler
import camera.PictureSizeSelector
import com.talvinia.app.monetization.Monetization
import com.talvinia.app.monetization.adunit.BannerAdUnit
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Preview
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.bratatro.plantdetect.plantidentifier.ui.pickphoto.PickPhotoActivity
import com.yalantis.ucrop.UCrop
import remoteconfig.RemoteConfigFlags
import app.binding.AbstractCameraBinding
import extensions.AdViewUtils.setOnSafeClick
import extensions.hide
import base.BaseActivity
import identify.CameraCaptureListener
import homescreen.DialogDismissListener
import identify.NoOpFrameProcessor
import kotlinx.coroutines.flow.MutableStateFlow

class IdentifyActivity : BaseActivity<AbstractCameraBinding>() {
    /**
     * Runtime simple class name, used as the tag for the snapshot log message.
     */
    val logTag = this::class.java.simpleName

    companion object {
        /**
         * requiredPermissions holds exactly one entry, so 0 is its only valid index.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Starts empty and is read only in onActivityResult, where it becomes the "path" extra for
     * PreviewActivity.
     */
    var imagePath = ""

    /** The storage permission the gallery fallback checks, by API level. */
    private val requiredPermissions: Array<String>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun initView() {
        binding.apply {
            // Tying the view to the activity lifecycle lets the camera library open and close the
            // camera along with the activity.
            cameraView.setLifecycleOwner(this@IdentifyActivity)
            cameraView.setPictureSize(PictureSizeSelector())
            cameraView.addFrameProcessor(NoOpFrameProcessor())
            // Flash starts off; the flash button only toggles between OFF and TORCH.
            cameraView.flash = Flash.OFF
            cameraView.addCameraListener(CameraCaptureListener(this@IdentifyActivity))


            val remoteConfig = getSharedPreferences(
                "remote_config", MODE_PRIVATE
            )
            // A missing key yields "", which goes to RemoteConfigFlags.parseFlag with true as its
            // second argument. If parseFlag returns true, the scan banner loads into previewFrame;
            // otherwise previewFrame is hidden.
            val isLoad = remoteConfig.getString("is_load_banner_scan", "")
            if (RemoteConfigFlags.parseFlag(isLoad ?: "", true)) {
                val adUnit = AdGroupHolder.scanBanner
                BannerAdUnit.loadBanner(adUnit, this@IdentifyActivity)
                // adLoadingState and pickImageLauncher are declared lower in the class, but as
                // property initializers they are set at construction, before initView runs.
                Monetization.showBanner(
                    this@IdentifyActivity,
                    this@IdentifyActivity,
                    adUnit,
                    binding.previewFrame,
                    adLoadingState
                )
            } else {
                previewFrame.hide()
            }

            captureLayout.setOnSafeClick {
                // Taps are ignored while a capture is in progress. Snapshots need the GL_SURFACE
                // preview, so any other preview only logs a message. A taken snapshot is delivered
                // to the CameraCaptureListener added above.
                if (!cameraView.isTakingPicture) {
                    if (cameraView.preview != Preview.GL_SURFACE) {
                        Log.d(
                            logTag,
                            "Picture snapshots are only allowed with the GL_SURFACE preview.: "
                        )
                    } else {
                        cameraView.takePictureSnapshot()
                    }
                }
            }

            captureImage.setOnSafeClick {
                // The system photo picker needs no storage permission; its result goes to
                // ActivityResultHandler through pickImageLauncher.
                val hasPhotoPicker =
                    ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this@IdentifyActivity)

                if (hasPhotoPicker) {
                    pickImageLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                } else {
                    // Fallback path: the first check is READ_MEDIA_IMAGES on API 33 and above, and
                    // READ_EXTERNAL_STORAGE below it.
                    val permissions = requiredPermissions!!

                    val check = ContextCompat.checkSelfPermission(
                        this@IdentifyActivity, permissions[DEFAULT_INDEX]
                    )

                    // When granted, a second check on READ_EXTERNAL_STORAGE picks the next step.
                    // Below API 33 this repeats the first check. On 33 and above it is a different
                    // permission: for example, READ_MEDIA_IMAGES granted but READ_EXTERNAL_STORAGE
                    // not leads to the else branch.
                    if (check == PackageManager.PERMISSION_GRANTED) {
                        val permissionGranted = ContextCompat.checkSelfPermission(
                            this@IdentifyActivity, Manifest.permission.READ_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED

                        if (permissionGranted) {
                            // finish() comes before startActivity; the new activity still starts,
                            // because finish only schedules this one to close.
                            finish()
                            val listImage =
                                Intent(this@IdentifyActivity, PickPhotoActivity::class.java)
                            startActivity(listImage)
                        } else {
                            // On API 34 and above, a dialog offers either to request
                            // READ_MEDIA_IMAGES ("yes") or to go straight to PickPhotoActivity
                            // ("no"). Older versions open PickPhotoActivity directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                val dialog =
                                    Dialog(this@IdentifyActivity, R.style.CustomBottomSheetDialog)
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                                dialog.setContentView(R.layout.dialog_choose_image)
                                dialog.setCanceledOnTouchOutside(true)

                                // The dialog is sized to 90% of the screen; for example, 1080x2400
                                // px gives 972x2160.
                                val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                                val height =
                                    (resources.displayMetrics.heightPixels * 0.9).toInt()

                                dialog.window?.setLayout(width, height)

                                dialog.findViewById<TextView>(R.id.txtYes).setOnClickListener {
                                    // Request code 1 is answered in onRequestPermissionsResult.
                                    requestPermissions(
                                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1
                                    )
                                    dialog.dismiss()
                                }

                                dialog.findViewById<TextView>(R.id.txtNo).setOnClickListener {
                                    finish()
                                    val listImage = Intent(
                                        this@IdentifyActivity, PickPhotoActivity::class.java
                                    )
                                    startActivity(listImage)
                                    dialog.dismiss()
                                }

                                dialog.show()
                                // The listener is set after show(), yet it still runs on any later
                                // dismissal, including the one done by either button.
                                dialog.setOnDismissListener(DialogDismissListener())
                            } else {
                                finish()
                                val listImage =
                                    Intent(this@IdentifyActivity, PickPhotoActivity::class.java)
                                startActivity(listImage)
                            }
                        }
                    } else {
                        // Asks for the same permission that was checked above, chosen by API
                        // level, under request code 1.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            requestPermissions(
                                arrayOf(Manifest.permission.READ_MEDIA_IMAGES), 1
                            )
                        } else {
                            requestPermissions(
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 1
                            )
                        }
                    }
                }
            }
            closeButton.setOnSafeClick {
                finish()
            }

            flashButton.setOnSafeClick {
                // isFlashOn is true when the flash is currently OFF, so the torch is switched on.
                // Any other mode is set back to OFF.
                val isFlashOn = cameraView.flash == Flash.OFF
                when (isFlashOn) {
                    true -> {
                        cameraView.flash = Flash.TORCH
                    }

                    false -> {
                        cameraView.flash = Flash.OFF
                    }
                }
            }

        }
    }

    /**
     * A null data intent skips every case. A crop result with RESULT_OK opens PreviewActivity and
     * closes this screen. UCrop.RESULT_ERROR shows the error message whatever the requestCode.
     * Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            when {
                resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP -> {
                    val intent = Intent(this@IdentifyActivity, PreviewActivity::class.java)
                    // Limits the intent to this app's own package.
                    intent.setPackage(packageName)
                    intent.putExtra("path", imagePath)
                    startActivity(intent)
                    finish()
                }

                resultCode == UCrop.RESULT_ERROR -> {
                    Toast.makeText(this@IdentifyActivity, UCrop.getError(it)?.message, Toast.LENGTH_SHORT).show()
                }

                else -> {

                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // An empty grantResults array is treated like a denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    finish()
                    startActivity(Intent(this, PickPhotoActivity::class.java))
                } else {
                    // After a denial, a false rationale flag typically means the system will not
                    // show the prompt again. In that case the dialog sends the user to this app's
                    // settings page; when the flag is true, nothing further happens.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this, requiredPermissions!![DEFAULT_INDEX]
                        )
                    ) {
                        val dialog = Dialog(this, R.style.CustomBottomSheetDialog)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                        dialog.setContentView(R.layout.dialog_go_to_permission)
                        dialog.setCanceledOnTouchOutside(true)

                        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
                        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()

                        dialog.window?.setLayout(width, height)

                        dialog.findViewById<TextView>(R.id.txtGoToSetting).setOnClickListener {
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    ("package:" + packageName).toUri()
                                )
                            )
                            dialog.dismiss()
                        }
                        dialog.show()

                        dialog.setOnDismissListener(DialogDismissListener())
                    }
                }
            }
        }
    }


    /**
     * Registered as a property initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val pickImageLauncher =
        registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            ActivityResultHandler(this, 15)
        )
    /**
     * Passed to the banner display in initView and set back to false on every resume, before the
     * banner reloads.
     */
    private val adLoadingState = MutableStateFlow(false)

    override fun onResume() {
        super.onResume()
        adLoadingState.value = false

        // Runs on every resume regardless of the is_load_banner_scan flag that initView checks.
        BannerAdUnit.loadBanner(AdGroupHolder.scanBanner, this@IdentifyActivity)
    }

}
