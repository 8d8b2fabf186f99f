/*
 * Holds the photo picker's LiveData. folders is filled by loadPhotoStorage, and selectedFolder is
 * a separate slot for one chosen folder.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratatro.plantdetect.plantidentifier.model.photo.FolderModel

class PhotoViewModel() : ViewModel() {
    val folders = MutableLiveData<List<FolderModel>>()
    val selectedFolder = MutableLiveData<FolderModel>()
}
