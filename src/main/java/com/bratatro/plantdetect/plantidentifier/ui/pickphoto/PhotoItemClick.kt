/*
 * Click handler object that passes only its photo's path to the adapter's onItemClick when the
 * bound view is tapped.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import android.view.View
import com.bratatro.plantdetect.plantidentifier.model.photo.PhotoModel

class PhotoItemClick(
    val adapter: PhotoPickerAdapter,
    val photo: PhotoModel
) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.onItemClick(photo.path)
    }
}
