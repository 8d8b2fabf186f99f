/*
 * Covers the plant data the app keeps. The tests save a plant from the result screen into My
 * Garden. They list, open, add a reminder to and delete a garden plant, and they list and delete
 * scan history. Screens are built directly with the extras their callers pass: either a photo path
 * with FROM set to fromPreview, or a plant data id. Every check on stored data waits on a
 * StartApp.db query until the expected contents appear.
 */
package com.bratatro.plantdetect.plantidentifier

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import app.di.AppViewModels
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.db
import com.bratatro.plantdetect.plantidentifier.StartApp.Companion.waitFor
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import com.bratatro.plantdetect.plantidentifier.ui.addtomyplant.AddToMyPlantActivity
import com.bratatro.plantdetect.plantidentifier.ui.detail.PlantDetailActivity
import com.bratatro.plantdetect.plantidentifier.ui.history.HistoryActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.HomeActivity
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.MyGardenFragment
import com.bratatro.plantdetect.plantidentifier.ui.home.fragment.PlantFragment
import com.bratatro.plantdetect.plantidentifier.ui.myplant.MyPlantsActivity
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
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

/** The result screen saves to My Garden; My Garden and the scan history list, open and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyGardenTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun servers() = StartApp.startServers()

    @Test
    fun resultScreenSavesThePlantToMyGarden() {
        // As the preview opens it: a photo in the sunflower's colour.
        val photo = File(app.cacheDir, "sunflower.jpeg").apply {
            // A solid 0xFFE8B31C bitmap saved as JPEG is the photo the result screen names
            // Sunflower.
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE8B31C.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 95, it) }
        }
        val detail = Robolectric.buildActivity(PlantDetailActivity::class.java,
            Intent(app, PlantDetailActivity::class.java).putExtra("FROM", "fromPreview").putExtra("path", photo.path)).setup().get()
        // The test waits for the favourite icon to become visible before tapping it.
        waitFor { detail.binding.ivFavourite.visibility == View.VISIBLE }
        assertEquals("Sunflower", detail.binding.tvName.text.toString())
        assertEquals("Helianthus annuus", detail.binding.tvType.text.toString())

        idle(1)
        detail.binding.ivFavourite.performClick()
        val added = StartApp.next(detail) as AddToMyPlantActivity
        // The garden table must then hold exactly one plant, named Sunflower.
        waitFor { db { plantInfoDao().getAll() }.map { it.common_name } == listOf("Sunflower") }
        added.binding.btnMyPlants.performClick()
        assertTrue(StartApp.next(added) is MyPlantsActivity)
    }

    @Test
    fun myGardenListsOpensAddsAReminderAndDeletes() {
        // Saved from the sunflower's data screen (plant data id 6).
        val detail = Robolectric.buildActivity(PlantDetailActivity::class.java,
            Intent(app, PlantDetailActivity::class.java).putExtra("id", 6)).setup().get()
        waitFor { detail.binding.ivFavourite.visibility == View.VISIBLE }
        idle(1)
        detail.binding.ivFavourite.performClick()
        waitFor { db { plantInfoDao().getAll() }.size == 1 }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1)
        shadowOf(home.application).clearNextStartedActivities() // Home's own first-open paywall
        home.binding.llPlant.performClick()
        lateinit var garden: MyGardenFragment
        // The garden is a child fragment of PlantFragment's pager, so the test waits until both
        // exist and keeps the garden fragment for the checks below.
        waitFor {
            val pager = home.supportFragmentManager.fragments.filterIsInstance<PlantFragment>().firstOrNull()
            pager?.childFragmentManager?.fragments?.filterIsInstance<MyGardenFragment>()?.firstOrNull()?.also { garden = it } != null
        }
        val list = garden.binding.plantList as RecyclerView
        // One saved plant gives exactly one row.
        waitFor { list.childCount == 1 }
        val row = list.getChildAt(0)

        row.performClick()
        // Started screens are read from the application's queue, which was cleared above, so this
        // is the detail screen the row opened; it must carry plant id 6.
        val open = shadowOf(home.application).nextStartedActivity
        assertEquals(PlantDetailActivity::class.java.name, open.component!!.className)
        assertEquals(6, open.getIntExtra("id", 0))

        // The row's reminder view opens ReminderActivity, and its dots view deletes the plant.
        row.findViewById<View>(R.id.tvAddReminder).performClick()
        assertEquals(ReminderActivity::class.java.name, shadowOf(home.application).nextStartedActivity.component!!.className)

        row.findViewById<View>(R.id.ivDots).performClick()
        waitFor { db { plantInfoDao().getAll() }.isEmpty() }
        // An empty garden shows the empty-state layout in place of the list.
        waitFor { list.visibility == View.GONE && garden.binding.rootLayout.visibility == View.VISIBLE }
    }

    @Test
    fun scanHistoryListsAndDeletes() {
        seedHistory()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle(1)
        shadowOf(home.application).clearNextStartedActivities() // Home's own first-open paywall
        home.binding.llPlant.performClick()
        idle(1)
        // single() fails unless exactly one PlantFragment is attached after the tab tap.
        val plants = home.supportFragmentManager.fragments.filterIsInstance<PlantFragment>().single()
        plants.binding.imgHistory.performClick()
        val history = StartApp.next(home) as HistoryActivity
        val list = history.binding.historyList
        waitFor { list.childCount == 1 }
        // The one history row shows the seeded sunflower's name.
        assertEquals("Sunflower", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvName).text.toString())

        list.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        // Deleting empties the history table first, and the list follows.
        waitFor { db { plantRecordDao().getAllPlants() }.isEmpty() }
        waitFor { list.childCount == 0 }
    }

    /** Puts the sunflower (plant data id 6), as the plant-data service gives it, in the history through the app's view model. */
    private fun seedHistory() {
        // A fresh ViewModelStore ties the view model to no screen; the view model is built through
        // the app's factory.
        val vm = ViewModelProvider(ViewModelStore(), AppViewModels.factory(app))[PlantViewModel::class.java]
        vm.fetchDetailPlantPerenual(6)
        waitFor { vm.combinedPlantDetail.value != null }
        // Only time is changed, set to 1 before saving; the rest of the record is the fetched
        // detail as it came.
        vm.addPlant(vm.combinedPlantDetail.value!!.plantDetail.copy(time = 1L))
        waitFor { db { plantRecordDao().getAllPlants() }.size == 1 }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
