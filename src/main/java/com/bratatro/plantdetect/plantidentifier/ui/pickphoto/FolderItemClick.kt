/*
 * Click handler object that passes its FolderModel to the adapter's onItemClick when the bound
 * view is tapped.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import android.view.View
import com.bratatro.plantdetect.plantidentifier.model.photo.FolderModel

class FolderItemClick(
    val adapter: FolderAdapter,
    val folder: FolderModel
) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.onItemClick(folder)
    }
}
