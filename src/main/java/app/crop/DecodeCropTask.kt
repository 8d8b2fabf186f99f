/*
 * Decodes captured image bytes into an upright bitmap, then, on the handler's thread, saves it as
 * a JPEG in the activity's cache directory and opens the uCrop screen on it. run() first settles
 * rotation and mirroring, taking them from the constructor or, when orientation is -1, from the
 * image's EXIF tag. It then decodes, applies one rotate-and-flip matrix, and posts the save and
 * crop launch to the handler. The crop result goes back to the activity in callback, and the
 * cropped image is written to callback's File.
 */
package app.crop

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.internal.ExifHelper
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * options is the caller's own object: run() sets inJustDecodeBounds and inSampleSize on it in
 * place whenever the bounded path runs.
 */
class DecodeCropTask(
    val imageBytes: ByteArray?,
    val options: BitmapFactory.Options,
    val orientation: Int,
    val handler: Handler,
    val callback: Pair<IdentifyActivity, File>
) : Runnable {

    /**
     * With both limits at -1, run() sets outWidth and outHeight to Int.MAX_VALUE, so the single
     * decode without options is the one taken.
     */
    val maxWidth = -1
    val maxHeight = -1

    override fun run() {
        var outWidth = if (maxWidth > 0) maxWidth else Int.MAX_VALUE
        var outHeight = if (maxHeight > 0) maxHeight else Int.MAX_VALUE

        val logger = CameraLogger.create("DecodeCropTask")
        var degreesRotated: Int
        var sourceFlip: Boolean
        // -1 means the rotation is unknown, so it is read from the EXIF data inside the bytes; any
        // other value is used as degrees with no mirroring.
        if (orientation == -1) {
            var stream: InputStream? = null
            try {
                stream = ByteArrayInputStream(imageBytes!!)
                val exifOrientation: Int = ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                degreesRotated = ExifHelper.getOrientation(exifOrientation)
                // EXIF orientations 2, 4, 5 and 7 are mirrored
                sourceFlip = exifOrientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
                        exifOrientation == ExifInterface.ORIENTATION_FLIP_VERTICAL ||
                        exifOrientation == ExifInterface.ORIENTATION_TRANSPOSE ||
                        exifOrientation == ExifInterface.ORIENTATION_TRANSVERSE
                logger.i("decodeBitmap:", "got orientation from EXIF.", degreesRotated)
            } catch (e: IOException) {
                // If EXIF cannot be read, the image is kept as decoded: no rotation and no flip.
                degreesRotated = 0
                sourceFlip = false
                logger.w("decodeBitmap:", "could not get orientation from EXIF.", e)
            } finally {
                try {
                    stream?.close()
                } catch (ignored: Exception) {
                }
            }
        } else {
            degreesRotated = orientation
            sourceFlip = false

            logger.i("decodeBitmap:", "got orientation from constructor.", degreesRotated)
        }

        var result: Bitmap? = null
        try {
            var bitmap: Bitmap? = null

            // The bounded path makes two passes: the first reads only the size, and the second
            // decodes with a power-of-two inSampleSize.
            if (outWidth < Int.MAX_VALUE || outHeight < Int.MAX_VALUE) {
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes!!.size, options)
                var sourceHeight: Int = options.outHeight
                var sourceWidth: Int = options.outWidth

                // compare against the bounds after rotation
                if (degreesRotated % 180 != 0) {
                    val swap = sourceWidth
                    sourceWidth = sourceHeight
                    sourceHeight = swap
                }

                var inSampleSize = 1
                if (sourceHeight > outHeight || sourceWidth > outWidth) {
                    // The loop doubles until both rotated sides fall strictly below the limit. For
                    // example, 4000x3000 rotated by 90 (3000 wide, 4000 high) against 1000x1000
                    // goes 1, 2, 4, 8, because 4000/4 = 1000 is not yet below 1000; the result is
                    // 8.
                    while (sourceHeight / inSampleSize >= outHeight || sourceWidth / inSampleSize >= outWidth) {
                        inSampleSize *= 2
                    }
                }
                options.inSampleSize = inSampleSize

                // This must be reset because options is the same object, and otherwise the second
                // pass would again return only bounds.
                options.inJustDecodeBounds = false
                bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
            } else {
                bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes!!.size)
            }

            if (degreesRotated != 0 || sourceFlip) {
                val matrix = Matrix()
                matrix.setRotate(degreesRotated.toFloat())
                // A mirrored source is flipped back horizontally after the rotation.
                if (sourceFlip) matrix.postScale(-1f, 1f)

                val newBitmap = Bitmap.createBitmap(bitmap!!, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // The source is recycled once the transformed copy exists, so only one full bitmap
                // stays in memory.
                bitmap.recycle()
                bitmap = newBitmap
            }
            result = bitmap
        } catch (ignored: OutOfMemoryError) {
        }

        // An OutOfMemoryError in decoding or transforming leaves this null, and the posted block
        // then does nothing, so no crop screen opens.
        val bitmap = result

        handler.post(Runnable {
            val context = callback.first
            val outputFile = callback.second
            if (bitmap != null) {
                // The millisecond timestamp keeps names apart between captures; if a file already
                // exists, createNewFile leaves it in place and the write below overwrites it.
                val fileName = "image_" + System.currentTimeMillis() + ".jpeg"
                val cacheDir = context.cacheDir
                val file = File(cacheDir, fileName)
                file.createNewFile()
                val byteStream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream)
                val bytes = byteStream.toByteArray()
                FileOutputStream(file).use { fileStream ->
                    fileStream.write(bytes)
                    fileStream.flush()
                }
                Log.e("mira", "bitmapToFile: " + context.cacheDir + " " + file.absolutePath)

                val inputUri = Uri.fromFile(File(file.absolutePath))
                val outputUri = Uri.fromFile(outputFile)
                val intentCrop = Intent()
                val optionsCrop = Bundle()

                // These are the keys under which uCrop reads its source and destination URIs.
                optionsCrop.putParcelable("com.yalantis.ucrop.InputUri", inputUri)
                optionsCrop.putParcelable("com.yalantis.ucrop.OutputUri", outputUri)

                intentCrop.setClass(context, UCropActivity::class.java)
                intentCrop.putExtras(optionsCrop)

                // The result comes back to the activity with request code UCrop.REQUEST_CROP.
                context.startActivityForResult(intentCrop, UCrop.REQUEST_CROP)
            }
        })
    }

}
