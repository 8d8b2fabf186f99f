/*
 * Receives camera events for the identify screen, and most callbacks only log under the activity's
 * tag. When a picture is taken, it picks a fixed output file under the app's files directory and
 * records that path on the activity. It then posts a DecodeCropTask to a named worker thread with
 * the picture bytes, the rotation, a Handler for the current thread and the activity-file pair.
 * JPEG and DNG follow the same path, and any other format throws.
 */
package identify

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.os.Handler
import android.util.Log

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.internal.WorkerHandler
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity

import app.crop.DecodeCropTask

import java.io.File

class CameraCaptureListener(private val activity: IdentifyActivity) : CameraListener() {
    override fun onCameraError(exception: CameraException) {
        Log.e(activity.logTag, "onCameraError: $exception")
    }

    override fun onCameraOpened(options: CameraOptions) {
        Log.d(activity.logTag, "onCameraOpened: ")
    }

    override fun onExposureCorrectionChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
        Log.d(activity.logTag, "onExposureCorrectionChanged: ")
    }

    override fun onOrientationChanged(orientation: Int) {
        Log.d(activity.logTag, "onOrientationChanged: ")
    }

    override fun onPictureTaken(result: PictureResult) {
        val binding = activity.binding
        val camera: CameraView = binding.cameraView

        // stop video recording on the engine
        camera.stopVideo()

        // The folder is reused across captures, and mkdirs also creates any missing parent
        // folders.
        val file = File(activity.filesDir.toString() + "/plant_crop/")
        if (!file.exists()) file.mkdirs()

        // The name is fixed, so each capture overwrites the previous cropped photo.
        val outImage = File(file, "cropped_photo.jpeg")
        // The path is set before decoding starts, so it can name a file that is not written yet.
        activity.imagePath = outImage.absolutePath

        val callback = Pair(activity, outImage)

        if (result.format == PictureFormat.JPEG) {
            val options = BitmapFactory.Options()

            // Decoding runs off the current thread. The no-argument Handler binds to the current
            // thread's Looper and throws if that thread has none.
            WorkerHandler.get("FallbackCameraThread").handler.post(
                DecodeCropTask(
                    result.data,
                    options,
                    result.rotation,
                    Handler(),
                    callback
                )
            )
        } else if (result.format == PictureFormat.DNG) {
            val options = BitmapFactory.Options()

            WorkerHandler.get("FallbackCameraThread").handler.post(
                DecodeCropTask(
                    result.data,
                    options,
                    result.rotation,
                    Handler(),
                    callback
                )
            )
        } else {
            // Any format other than JPEG or DNG throws from inside the callback, and no file is
            // produced.
            throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: " + result.format)
        }
    }

    override fun onZoomChanged(newValue: Float, bounds: FloatArray, fingers: Array<PointF>?) {
        Log.d(activity.logTag, "onZoomChanged: ")
    }
}
