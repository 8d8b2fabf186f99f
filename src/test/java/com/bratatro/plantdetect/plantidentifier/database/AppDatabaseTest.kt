/*
 * Robolectric tests that check that AppDatabase's DAOs store and return rows intact: my-garden
 * plants, reminders and scan history. Before each test a Room database named after the package is
 * opened, and after it the database and executor are closed. Every DAO call goes through onIo,
 * which runs it on a single worker thread and blocks until it ends. The tests cover field round
 * trips, including lists and nested objects, generated keys, delete by key, and how duplicate and
 * explicit keys behave.
 */
package com.bratatro.plantdetect.plantidentifier.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant
import com.bratatro.plantdetect.plantidentifier.model.RemindModel
import com.bratatro.plantdetect.plantidentifier.model.perenual.DefaultImage
import com.bratatro.plantdetect.plantidentifier.model.perenual.Hardiness
import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail
import com.bratatro.plantdetect.plantidentifier.model.perenual.WateringGeneralBenchmark
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var database: AppDatabase
    /**
     * One worker per test instance, so DAO calls run in the order submitted; close shuts it down.
     */
    private val io = Executors.newSingleThreadExecutor()

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // This is a file database, not an in-memory one. Robolectric gives each test a fresh data
        // directory, so tables start empty, which lets generated keys begin at 1.
        database = Room.databaseBuilder(context, AppDatabase::class.java, context.packageName).build()
    }

    @After
    fun close() {
        database.close()
        io.shutdown()
    }

    /** The DAOs run off the main thread, as the view models run them. */
    private fun <T> onIo(block: () -> T): T = io.submit(block).get()

    @Test
    fun myGardenSavesListsAndDeletes() {
        val dao = database.plantInfoDao()
        onIo {
            // Both rows pass dbId 0, which the last test shows is replaced by a generated key.
            dao.insert(myPlant(0, "Monstera"))
            dao.insert(myPlant(0, "Aloe"))
        }
        val saved = onIo { dao.getAll() }
        assertEquals(listOf("Monstera", "Aloe"), saved.map { it.common_name })
        // A list field and the Hardiness object must survive storage as they were given.
        assertEquals(listOf("Monstera deliciosa"), saved[0].scientific_name)
        assertEquals(Hardiness("5", "9"), saved[0].hardiness)

        // Deletes the row as it was read back, carrying its generated dbId.
        onIo { dao.delete(saved[0]) }
        assertEquals(listOf("Aloe"), onIo { dao.getAll() }.map { it.common_name })
    }

    @Test
    fun reminderIsSavedAndListed() {
        val dao = database.remindDao()
        onIo { dao.insert(RemindModel(null, null, "Aloe", "water", "Watering", "08:30", "2 days")) }
        val reminders = onIo { dao.getAll() }
        assertEquals(1, reminders.size)
        // A null id comes back as 1, the first key generated in the empty table.
        assertEquals(RemindModel(1, null, "Aloe", "water", "Watering", "08:30", "2 days"), reminders[0])
    }

    @Test
    fun scanHistoryKeepsEveryFieldAndDeletesByKey() {
        val dao = database.plantRecordDao()
        val plant = historyPlant("Aloe")
        onIo { dao.insert(plant) }
        // single fails if the insert stored no row or more than one.
        val stored = onIo { dao.getAllPlants() }.single()
        // Only dbId may differ from what was inserted; every other field, including the nested
        // objects and the Int.MAX_VALUE value, must come back equal.
        assertEquals(plant.copy(dbId = stored.dbId), stored)

        onIo { dao.delete(stored.copy(common_name = "other fields are ignored")) }
        // Delete matches on the key alone: the changed common_name still removes the row.
        assertEquals(0, onIo { dao.getAllPlants() }.size)
    }

    @Test
    fun duplicateKeyIsIgnoredAndListsKeepInsertionOrder() {
        val dao = database.plantInfoDao()
        onIo {
            dao.insert(myPlant(7, "First"))
            dao.insert(myPlant(7, "Same key"))
            dao.insert(myPlant(3, "Lower key, later"))
            dao.insert(myPlant(0, "Generated key"))
        }
        val saved = onIo { dao.getAll() }
        // Worked trace: key 7 "First" is stored and the second 7 is dropped, so "First" stays. Key
        // 3 is then stored, and 0 gets 8, one past the highest key, 7. The list comes back in key
        // order (3, 7, 8), not in the order of insertion.
        assertEquals(listOf("Lower key, later", "First", "Generated key"), saved.map { it.common_name })
        assertEquals(listOf(3, 7, 8), saved.map { it.dbId })
    }

    /**
     * Every field is fixed except dbId and common_name; the first test checks the scientific name
     * and Hardiness read back from these values.
     */
    private fun myPlant(dbId: Int, name: String) = PlantDetailMyPlant(
        dbId, 1, name, listOf("Monstera deliciosa"), listOf(), "Araceae", listOf("Mexico"), "climber", "3 m",
        "Perennial", listOf(), listOf("Cuttings"), Hardiness("5", "9"), "Average", null, listOf("part shade"), 0,
        null, listOf(), "High", false, false, true, true, "Medium", false, null, null, false, true, false, null,
        null, null, true, false, false, false, 0, 1, "A climbing plant.", null, null, 3, 1000L
    )

    /**
     * dbId 0 lets the insert generate the key, which scanHistoryKeepsEveryFieldAndDeletesByKey
     * copies back before comparing.
     */
    private fun historyPlant(name: String) = PlantDetail(
        0, 2, name, listOf("Aloe vera"), listOf("Burn plant"), "Asphodelaceae", listOf("Arabia"), "succulent",
        "60 cm", "Perennial", listOf(), listOf(), null, "Minimum", "week", WateringGeneralBenchmark("7-10", "days"),
        listOf("full sun"), 1, "Low", listOf("sandy"), "Low", false, false, true, true, "Easy", listOf("mealybugs"),
        true, "Summer", "yellow", false, false, false, null, null, null, true, false, false, true, 0, 1,
        "A succulent.", DefaultImage(1, "CC", "u", "o", "r", "m", "s", "t"), null, Int.MAX_VALUE, 2000L
    )
}
