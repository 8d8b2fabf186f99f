/*
 * Database access for reminders: insert one and read them all.
 */
package app.plant.database

import com.bratatro.plantdetect.plantidentifier.model.RemindModel

/**
 * tbRemind: the care reminders.
 */
interface RemindDao {
    fun insert(remindModel: RemindModel)

    fun getAll(): ArrayList<RemindModel>
}
