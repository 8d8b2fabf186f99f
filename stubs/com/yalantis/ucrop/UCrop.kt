// Stand-in for uCrop (com.yalantis.ucrop), the image-crop library, which no registry here serves:
// the request and result keys the app uses. UCropActivity is the crop screen.
package com.yalantis.ucrop

import android.content.Intent

/**
 * Unlike uCrop, this has no of() builder or options.
 */
object UCrop {
    const val REQUEST_CROP = 69
    const val RESULT_ERROR = 96
    const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
    const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
    const val EXTRA_ERROR = "com.yalantis.ucrop.Error"

    fun getError(result: Intent): Throwable? = result.getSerializableExtra(EXTRA_ERROR) as Throwable?
}
