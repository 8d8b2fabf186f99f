/*
 * Lets the user choose a photo from a device folder, crop it with UCrop and open the result in
 * PreviewActivity. PhotoViewModel loads the folders. The folders observer fills the folder list
 * and selects the first folder, and the selectedFolder observer then fills the photo list. Tapping
 * a photo starts UCropActivity, which writes to a fixed file under filesDir. onActivityResult
 * forwards that path once the crop returns RESULT_OK. The folder list and the photo list share one
 * area and are swapped by setFolderVisible.
 */
package com.bratatro.plantdetect.plantidentifier.ui.pickphoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseActivity
import app.binding.FolderPickerBaseBinding
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import utils.click
import java.io.File

class PickPhotoActivity : BaseActivity<FolderPickerBaseBinding>() {

    private val viewModel: PhotoViewModel by viewModels()

    private lateinit var photoAdapter: PhotoPickerAdapter
    private lateinit var folderAdapter: FolderAdapter

    /**
     * Holds the crop output path between starting UCrop and handling its result. The result
     * handler reads the path from here, not from the returned Intent.
     */
    private var croppedPath = ""
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled crop does not return RESULT_OK, so the picker stays open for another choice.
        if (data != null && resultCode == RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> {
                    startActivity(Intent(this, PreviewActivity::class.java).apply {
                        setPackage(packageName)
                        putExtra("path", croppedPath)
                    })
                    // Finishing here means going back from the preview does not return to the
                    // picker.
                    finish()
                }
            }
        }
    }

    /**
     * Both adapters are created before the observers that fill them are registered.
     * loadPhotoStorage is called last.
     */
    override fun initView() {
        (binding.mediaList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (binding.folderList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.closeButton.click {
            when {
                // Close first backs out of an open folder list. It finishes the activity only when
                // the photo list is showing.
                binding.folderList.isVisible -> {
                    setFolderVisible(false)
                }
                else -> {
                    finish()
                }
            }
        }
        photoAdapter = PhotoPickerAdapter(this) { path ->
            val destinationFile: File = File(this@PickPhotoActivity.filesDir.toString() + "/plant_crop/").let { file ->
                if (!file.exists()) {
                    file.mkdirs()
                }
                // Every crop uses the same file name, so a new crop replaces the previous one.
                File(file, "cropped_photo.png")
            }
            croppedPath = destinationFile.absolutePath
            // The gallery path becomes a file Uri as UCrop's input. outUri tells UCrop where to
            // write the cropped image.
            val inputUri = Uri.fromFile(File(path))
            val outUri = Uri.fromFile(destinationFile)
            val intent = Intent()
            val bundle = Bundle()
            bundle.putParcelable(UCrop.EXTRA_INPUT_URI, inputUri)
            bundle.putParcelable(UCrop.EXTRA_OUTPUT_URI, outUri)
            intent.setClass(this, UCropActivity::class.java)
            intent.putExtras(bundle)
            // REQUEST_CROP routes the result to the matching branch in onActivityResult.
            startActivityForResult(intent, UCrop.REQUEST_CROP)
        }

        folderAdapter = FolderAdapter(this) {
            // Folders are compared by id. Picking the folder that is already selected skips the
            // assignment, so the photo list is not rebuilt. The folder list still closes either
            // way.
            when (viewModel.selectedFolder.value?.id != it.id) {
                true -> viewModel.selectedFolder.value = it
                else -> {}
            }
            setFolderVisible(false)
        }

        binding.mediaList.adapter = photoAdapter
        binding.folderList.adapter = folderAdapter

        binding.folderRow.click {
            setFolderVisible(!binding.folderList.isVisible)
        }

        // Runs on each new selectedFolder value and replaces the whole photo list with that
        // folder's photos.
        viewModel.selectedFolder.observe(this) { folder ->
            photoAdapter.listData.clear()
            photoAdapter.listData.addAll(folder.photos)
            photoAdapter.notifyDataSetChanged()
        }

        viewModel.folders.observe(this) { folders ->
            folderAdapter.listData.clear()
            folderAdapter.listData.addAll(folders)
            folderAdapter.notifyDataSetChanged()
            if (folders.isNotEmpty()) {
                // Each new folders list resets the selection to the first folder. An empty list
                // leaves the previous selection and its photos in place.
                viewModel.selectedFolder.value = folders[DEFAULT_POSITION]
            }
        }

        viewModel.loadPhotoStorage(this)
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Declared as an extension on the activity so it can reach binding. It shows exactly one
         * of the two lists.
         */
        fun PickPhotoActivity.setFolderVisible(isVisible: Boolean) {
            binding.apply {
                when {
                    isVisible -> {
                        folderList.visibility = View.VISIBLE
                        mediaList.visibility = View.GONE
                        // DEFAULT_POSITION is 0, so the arrow rotates to 270 degrees when the
                        // folder list opens and to 90 when it closes.
                        arrowIcon.rotation = (DEFAULT_POSITION).toFloat() + 270
                    }
                    else -> {
                        folderList.visibility = View.GONE
                        mediaList.visibility = View.VISIBLE
                        arrowIcon.rotation = (DEFAULT_POSITION).toFloat() + 90
                    }
                }
            }
        }
    }

}
