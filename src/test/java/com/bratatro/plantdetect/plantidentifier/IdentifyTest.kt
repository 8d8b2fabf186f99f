/*
 * Follows a photo through identification under Robolectric with native graphics. A camera
 * snapshot, a system-picker result or a PickPhoto row opens the crop screen, the crop result opens
 * Preview, and Preview's Done goes through the reward-ad gate to the result screen. Photos are
 * solid-colour 64×64 bitmaps. The tests check which plant the result screen names for a colour,
 * where the cropped file is written and what reaches the history table. Each next screen is taken
 * through StartApp.next from the screen that started it.
 */
package com.bratatro.plantdetect.plantidentifier

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ads.AdGroupHolder
import app.di.AppViewModels
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.db
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.waitFor
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.edit.PreviewActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.identify.IdentifyActivity
import com.bratatro.plantdetect.plantidentifier.ui.pickphoto.PickPhotoActivity
import com.bratatro.plantdetect.plantidentifier.ui.scanWrong.ScanWrongActivity
import com.bratatro.plantdetect.plantidentifier.ui.scanWrong.SearchMoreActivity
import com.bratatro.plantdetect.plantidentifier.ui.webview.WebViewActivity
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.size.Size
import com.talvinia.app.monetization.enums.AdStatus
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A photo from the camera or the gallery is cropped, previewed, identified and kept in the history. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentifyTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        StartApp.startServers()
    }

    @Test
    fun cameraPhotoIsCroppedPreviewedIdentifiedAndKeptInHistory() {
        // Home's scan button asks for the camera; once granted it opens the camera screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1)
        // Drops what Home started on its own, so the next started screen is the one the scan flow
        // opens.
        shadowOf(home.application).clearNextStartedActivities() // Home's own first-open paywall
        home.binding.ivScan.performClick()
        val asked = shadowOf(home).lastRequestedPermission
        // The scan button must ask for the camera permission and nothing else.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        // The grant comes back under the same request code with a granted result, the way the
        // system reports a user's approval.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val identify = StartApp.next(home) as IdentifyActivity
        // The camera engine hands the snapshot (a JPEG in the China rose's colour) to the screen's listeners.
        val camera = identify.binding.cameraView
        // The Stub constructor isn't public, so reflection makes it accessible; the JPEG bytes,
        // the format and the 64×64 size all describe the same bitmap.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = ByteArrayOutputStream().also { bitmap(0xA51C30).compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
        stub.format = PictureFormat.JPEG
        stub.size = Size(64, 64)
        // Calling dispatchOnPictureTaken on the view's private callbacks runs the screen's picture
        // listeners as a real capture would, with no camera.
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }.get(camera)
        callbacks.javaClass.getMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java).apply { isAccessible = true }.invoke(callbacks, stub)

        val preview = cropAndPreview(identify)
        // The cropped file keeps the source format, so a JPEG capture becomes cropped_photo.jpeg
        // under plant_crop.
        assertEquals(File(identify.filesDir, "plant_crop/cropped_photo.jpeg").path, preview.intent.getStringExtra("path"))

        // Free scans left: the gate offers the reward ad, which opens the result once it is dismissed.
        idle(1)
        preview.binding.cvDone.performClick()
        // The gate's button is pressed only after a reward unit is Ready, so the ad can show and
        // be dismissed.
        waitFor { AdGroupHolder.rewardAdGroup.adUnits.any { it.status == AdStatus.Ready } }
        dialogButton("Watch ad").performClick()
        val detail = StartApp.next(preview) as PlantDetailActivity
        assertEquals("fromPreview", detail.intent.getStringExtra("FROM"))
        // The info list is complete at four rows; the name and scientific name for the rose colour
        // are checked after that.
        waitFor { detail.binding.rvInfo.adapter!!.itemCount == 4 }
        assertEquals("China rose", detail.binding.tvName.text.toString())
        assertEquals("Rosa chinensis", detail.binding.tvType.text.toString())
        // The history table must hold exactly one record, named China rose.
        waitFor { db { plantRecordDao().getAllPlants() }.map { it.common_name } == listOf("China rose") }
        // After one scan the stored scan count reads 1.
        assertEquals(1, App.sharePreference.getInt(0, "scanCount"))
    }

    @Test
    fun notAPlantGoesToScanWrongAndSearchMoreToTheWeb() {
        // Black is near no plant of the catalogue.
        val photo = file("black.jpeg", Color.BLACK, Bitmap.CompressFormat.JPEG)
        val detail = Robolectric.buildActivity(PlantDetailActivity::class.java,
            Intent(app, PlantDetailActivity::class.java).putExtra("FROM", "fromPreview").putExtra("path", photo.path)).setup().get()
        val wrong = StartApp.next(detail, 30) as ScanWrongActivity
        // The result screen turns the black photo away to ScanWrong and finishes itself.
        assertTrue(detail.isFinishing)
        idle(1)
        wrong.binding.card.performClick()
        // Scanning again from ScanWrong reopens the camera screen, and the history stays empty.
        assertTrue(StartApp.next(wrong) is IdentifyActivity)
        assertTrue(db { plantRecordDao().getAllPlants() }.isEmpty())

        val search = Robolectric.buildActivity(SearchMoreActivity::class.java,
            Intent(app, SearchMoreActivity::class.java).putExtra("SEARCH_QUERY", "Rosa chinensis")).setup().get()
        assertEquals("Rosa chinensis", search.binding.tvTitle.text.toString())
        // The query passed in appears as the title and is carried unchanged to the web screen.
        search.binding.cvScanAgain.performClick()
        val web = StartApp.next(search) as WebViewActivity
        assertEquals("Rosa chinensis", web.intent.getStringExtra("SEARCH_QUERY"))
    }

    @Test
    fun galleryImageFromTheSystemPickerIsCroppedAndPreviewed() {
        val identify = Robolectric.buildActivity(IdentifyActivity::class.java).setup().get()
        idle(1)
        identify.binding.captureImage.performClick()
        val picker = shadowOf(identify).nextStartedActivityForResult
        val picked = file("picked.png", 0x6FA83A, Bitmap.CompressFormat.PNG)
        // The picker result comes back as RESULT_OK with a file URI, as if the user had chosen the
        // PNG.
        shadowOf(identify).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val preview = cropAndPreview(identify)
        val path = preview.intent.getStringExtra("path")!!
        assertEquals(File(identify.filesDir, "plant_crop/cropped_photo.png").path, path)
        // PNG is lossless, so a pixel of the cropped file still reads 0xFF6FA83A: the source
        // colour plus the full alpha that bitmap() adds.
        assertEquals(0xFF6FA83A.toInt(), BitmapFactory.decodeFile(path).getPixel(8, 8))

        // With the reward ad switched off, Watch ad still opens the result.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("Reward_ad", "false").commit()
        // commit writes the flag synchronously, so the gate already reads Reward_ad as false when
        // Done is pressed.
        idle(1)
        preview.binding.cvDone.performClick()
        dialogButton("Watch ad").performClick()
        idle(1)
        // The safe calls turn a missing start into a failed assertion against null instead of an
        // exception.
        assertEquals(PlantDetailActivity::class.java.name, shadowOf(preview).nextStartedActivity?.component?.className)
    }

    @Test
    fun galleryImageFromPickPhotoFoldersIsCroppedAndPreviewed() {
        val picked = file("tulip.png", 0xE86A2C, Bitmap.CompressFormat.PNG)
        val uri = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        // The device's media store holds one image, in a Camera folder.
        Media.rows = listOf(arrayOf("b1", "Camera", 1L, picked.path, 0L, picked.name, picked.length()))
        // Registering Media under MediaStore's authority routes the screen's media queries to it;
        // rows is set just before this.
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)

        val pick = Robolectric.buildActivity(PickPhotoActivity::class.java).setup().get()
        waitFor { pick.binding.mediaList.adapter!!.itemCount == 1 }
        val folders = pick.binding.folderList.adapter!!
        assertEquals(2, folders.itemCount) // "All images" and Camera
        // Measuring and laying out the list creates its row views, so getChildAt(0) has a row to
        // tap.
        layout(pick.binding.mediaList)
        idle(1)
        pick.binding.mediaList.getChildAt(0).performClick()

        val preview = cropAndPreview(pick)
        assertEquals(File(pick.filesDir, "plant_crop/cropped_photo.png").path, preview.intent.getStringExtra("path"))
        // PickPhoto finishes once it has passed the image on.
        assertTrue(pick.isFinishing)
    }

    /** Runs the crop screen [from] opened, hands its result back, and returns the preview [from] then opens. */
    private fun cropAndPreview(from: Activity): PreviewActivity {
        // The crop screen's content root holds a Button at index 1, and pressing it must end the
        // crop with RESULT_OK.
        val crop = StartApp.next(from) as UCropActivity
        val content = crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (content.getChildAt(1) as Button).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // The crop's result goes back to the screen that started it, and that screen then starts
        // Preview.
        shadowOf(from).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        return StartApp.next(from) as PreviewActivity
    }

    /**
     * ORing in 0xFF000000 makes every colour opaque; for example 0xA51C30 becomes 0xFFA51C30.
     */
    private fun bitmap(rgb: Int) = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(rgb or 0xFF000000.toInt()) }

    /**
     * Writes a solid 64×64 bitmap at quality 95 into the cache directory and returns the file.
     */
    private fun file(name: String, rgb: Int, format: Bitmap.CompressFormat) =
        File(app.cacheDir, name).apply { outputStream().use { bitmap(rgb).compress(format, 95, it) } }

    /**
     * Searches the latest dialog's views for a Button with exactly this text; the cast throws when
     * none matches.
     */
    private fun dialogButton(text: String): Button = find(ShadowDialog.getLatestDialog().window!!.decorView) { it is Button && it.text == text } as Button

    /**
     * Pre-order search: the view itself is tested before its children, and the first match wins.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task that falls due.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The device's media store: answers every image query with [rows]. */
    class Media : ContentProvider() {
        // Shared by every query and every provider instance, so a test sets it before the provider
        // is created, and it stays set for later tests.
        companion object { var rows = listOf<Array<Any>>() }
        override fun onCreate() = true
        // The URI, selection and sort are ignored. Each row's values fill the requested columns in
        // order, so a row must list its values in the order of the projection.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.forEach { addRow(it) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
