// Stand-in for uCrop's crop screen (com.yalantis.ucrop.UCropActivity): it shows the picture at
// EXTRA_INPUT_URI and, on "Crop", writes it whole to EXTRA_OUTPUT_URI (PNG for a .png file, else
// JPEG) and returns RESULT_OK with the output uri; a failure returns UCrop.RESULT_ERROR with the
// error. No crop frame is offered.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import java.io.IOException

class UCropActivity : Activity() {
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI)
        bitmap = input?.let { uri -> contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }
        val image = ImageView(this).apply { setImageBitmap(bitmap) }
        val crop = Button(this).apply {
            text = "Crop"
            setOnClickListener { finishCrop() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(crop)
        })
    }

    private fun finishCrop() {
        val output = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)
        try {
            val picture = bitmap ?: throw IOException("Could not read the image")
            val stream = output?.let { contentResolver.openOutputStream(it) } ?: throw IOException("No output uri")
            stream.use {
                // uCrop takes the format from its options, JPEG by default; this goes by the
                // output extension.
                val png = output.path.orEmpty().endsWith(".png")
                picture.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 90, it)
            }
            // uCrop also returns the crop size and aspect ratio; this result holds only the uri.
            setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        } catch (e: IOException) {
            setResult(UCrop.RESULT_ERROR, Intent().putExtra(UCrop.EXTRA_ERROR, e))
        }
        finish()
    }
}
