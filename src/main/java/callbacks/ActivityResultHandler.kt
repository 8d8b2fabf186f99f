/*
 * Handles the photo picker's result for IdentifyActivity. It prepares a fixed output file in the
 * app's private files folder, stores that path on the activity, and launches UCropActivity with
 * the picked image as input and that file as output. Everything runs inside apply on the activity,
 * so filesDir, imagePath and startActivityForResult are the activity's own.
 */
package callbacks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultCallback
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.yalantis.ucrop.UCropActivity
import java.io.File

/**
 * Kind 15: the image picked in the system photo picker goes to the crop screen.
 */
class ActivityResultHandler(private val target: IdentifyActivity, private val kind: Int) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        target.apply {
            // A null result means nothing was picked; no file or crop is started.
            if (result != null) {
                Log.d("PhotoPicker", "Selected URI: $result")
                // filesDir is app-private storage, so writing the crop there needs no storage
                // permission.
                val file = File(filesDir.toString() + "/plant_crop/")
                // mkdirs runs only when the folder is missing; its result is not checked.
                if (!file.exists()) file.mkdirs()

                // The file name is fixed, so every pick writes to the same output file.
                val photoFile = File(file, "cropped_photo.png")

                // imagePath points at the output before the crop has run; the file may not exist
                // yet.
                imagePath = photoFile.absolutePath

                // A file Uri is built straight from the path for uCrop to write into.
                val photoUri = Uri.fromFile(photoFile)

                //Initiate Crop Activity
                val cropIntent = Intent()

                val optionsBundle = Bundle()
                // uCrop reads these two keys for its source and destination.
                optionsBundle.putParcelable("com.yalantis.ucrop.InputUri", result)
                optionsBundle.putParcelable("com.yalantis.ucrop.OutputUri", photoUri)

                cropIntent.setClass(this, UCropActivity::class.java)
                cropIntent.putExtras(optionsBundle)

                // onActivityResult has to check for request code 69 to get the crop result.
                startActivityForResult(cropIntent, 69)
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }
    }
}
