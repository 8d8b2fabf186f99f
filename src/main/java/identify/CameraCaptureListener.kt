package identify

import android.graphics.BitmapFactory
import android.os.Handler
import android.util.Log

import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.f_2
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity

import app.crop.CameraOptions
import app.crop.CameraResetTask
import app.crop.CropCameraListener
import app.crop.DecodeCropTask
import app.dispatch.PairedCallback

import java.io.File

import engine.CaptureEngine
import engine.StopVideoTask
import orchestration.TaskCallable
import orchestration.TaskOrchestrator
import worker.WorkerThread

class CameraCaptureListener(private val activity: IdentifyActivity) : CropCameraListener() {
    override fun onCameraError(exception: CameraException) {
        Log.e(activity.logTag, "onCameraError: $exception")
    }

    override fun onCameraOpened(options: CameraOptions) {
        Log.d(activity.logTag, "onCameraOpened: ")
    }

    override fun onExposureCorrectionChanged(bounds: FloatArray) {
        Log.d(activity.logTag, "onExposureCorrectionChanged: ")
    }

    override fun onOrientationChanged() {
        Log.d(activity.logTag, "onOrientationChanged: ")
    }

    override fun onPictureTaken(result: f_2) {
        val binding = IdentifyActivity.bindingOf(activity)
        val camera: CameraView = binding.cameraView

        // stop video recording on the engine
        val engine: CaptureEngine = camera.q
        val stopVideo = StopVideoTask(engine)
        val orchestrator: TaskOrchestrator = engine.orchestrator
        // Stop is scheduled with no delay, and the view reset is posted after it.
        orchestrator.schedule(0L, "stop video", TaskCallable(stopVideo), true)
        camera.l.post(CameraResetTask(camera))

        // Created on the first capture and reused afterwards.
        val file = File(activity.filesDir.toString() + "/plant_crop/")
        if (!file.exists()) file.mkdirs()

        // Fixed name: each capture overwrites the previous photo. imagePath is set before decoding
        // finishes, so the file may not exist yet when it is read.
        val outImage = File(file, "cropped_photo.jpeg")
        activity.imagePath = outImage.absolutePath

        val callback = PairedCallback(15, activity, outImage)

        // JPEG and DNG take the same decode path with default options. Decoding runs on the named
        // worker thread; Handler() binds to the calling thread's Looper.
        if (result.c == PictureFormat.JPEG) {
            val options = BitmapFactory.Options()

            WorkerThread.get("FallbackCameraThread").handler.post(
                DecodeCropTask(
                    result.b,
                    options,
                    result.a,
                    Handler(),
                    callback
                )
            )
        } else if (result.c == PictureFormat.DNG) {
            val options = BitmapFactory.Options()

            WorkerThread.get("FallbackCameraThread").handler.post(
                DecodeCropTask(
                    result.b,
                    options,
                    result.a,
                    Handler(),
                    callback
                )
            )
        } else {
            // Any other format throws inside the callback, and no decode is started.
            throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: " + result.c)
        }
    }

    override fun onZoomChanged(bounds: FloatArray) {
        Log.d(activity.logTag, "onZoomChanged: ")
    }
}
