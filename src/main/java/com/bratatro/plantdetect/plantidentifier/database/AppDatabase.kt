/*
 * Declares the Room database base class, whose abstract accessors each hand out one DAO: PlantDao,
 * MyPlantDao or RemindDao.
 */
package com.bratatro.plantdetect.plantidentifier.database

import androidx.room.RoomDatabase
import app.plant.database.MyPlantDao
import app.plant.database.PlantDao
import app.plant.database.RemindDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun plantRecordDao(): PlantDao
    /**
     * Returns MyPlantDao, not PlantDao.
     */
    abstract fun plantInfoDao(): MyPlantDao

    abstract fun remindDao(): RemindDao
}
