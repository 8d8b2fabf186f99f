/*
 * Scans MediaStore for images on an IO coroutine in the view model's scope and groups them into
 * FolderModel entries by bucket id. When any photo is kept, a leading "all images" folder holding
 * every photo is added, and the list is posted to the folders LiveData. Photos come in descending
 * _ID order. If an exception is thrown, it is printed, and whatever was collected before it is
 * still posted.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.photo.FolderModel
import com.bratatro.plantdetect.plantidentifier.model.photo.PhotoModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun PhotoViewModel.loadPhotoStorage(context: Context) {
    // Dispatchers.IO is used because the content resolver query and the File checks below block.
    viewModelScope.launch(Dispatchers.IO) {
        val photos = arrayListOf<PhotoModel>()
        // Keyed by bucket id, so each bucket becomes one folder. Being a HashMap, it gives the
        // folders no set order in the posted list.
        val folders = hashMapOf<String, FolderModel>()

        val projection = arrayOf(
            MediaStore.Images.ImageColumns.BUCKET_ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_MODIFIED,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.SIZE,
        )
        // From Android Q on, the external volume URI is taken from getContentUri; older versions
        // use EXTERNAL_CONTENT_URI.
        val uri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
                MediaStore.VOLUME_EXTERNAL
            ) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        try {
            // A null cursor adds nothing, and use closes the cursor even when an exception is
            // thrown.
            context.contentResolver.query(
                uri, projection, null, null,
                "${MediaStore.MediaColumns._ID} DESC"
            )?.use { cursor ->
                val bucketIdColumnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)
                val bucketNameColumnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
                val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                val dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
                val photoDateColumnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_MODIFIED)
                val displayNameColumnIndex =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                val sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE)

                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idColumnIndex)
                    val path = cursor.getString(dataColumnIndex)
                    val bucketId = cursor.getString(bucketIdColumnIndex)
                    var bucketName = cursor.getString(bucketNameColumnIndex)
                    val displayName = cursor.getString(displayNameColumnIndex)
                    val size = cursor.getLong(sizeColumnIndex)
                    val photoDate = cursor.getLong(photoDateColumnIndex)
                    // A null or empty bucket name is replaced with the localized phone storage
                    // label.
                    if (TextUtils.isEmpty(bucketName)) {
                        bucketName = context.getString(R.string.phone_storage)
                    }
                    // Skip GIFs and files that are missing or empty
                    if (!(path?.endsWith(
                            ".gif",
                            ignoreCase = true
                        ) == true || !File(path).exists() || File(path).length() <= 0)
                    ) {
                        val photo = PhotoModel(
                            id, path, displayName, size, photoDate,
                            bucketId, bucketName,
                        )
                        photos.add(photo)
                        // The first photo in a bucket creates its folder, and later ones are
                        // appended. This keeps each folder's photos in the cursor's descending-id
                        // order.
                        folders.computeIfAbsent(photo.bucketId) {
                            FolderModel(
                                photo.bucketId,
                                photo.bucketName,
                                arrayListOf()
                            )
                        }.photos.add(photo)
                    }
                }
            }
        } catch (e: Exception) {
            // After an exception the scan stops, but the photos and folders gathered so far are
            // still posted below.
            e.printStackTrace()
        }


        val list = folders.values.toMutableList()

        if (photos.isNotEmpty()) {
            val allFolder = context.getString(R.string.all_images)
            // The localized label serves as both id and name. The folder reuses the full photos
            // list and is placed at index 0, so it shows first.
            list.add(0, FolderModel(allFolder, allFolder, photos))
        }

        // The this@loadPhotoStorage qualifier is needed because the local folders map shadows the
        // LiveData. postValue is used because this runs off the main thread.
        this@loadPhotoStorage.folders.postValue(list)
    }
}
