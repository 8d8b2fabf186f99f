/*
 * Database access for scan history: insert, delete one, and read every plant.
 */
package app.plant.database

import com.bratatro.plantdetect.plantidentifier.model.perenual.PlantDetail

/**
 * tbPlant: the scan history.
 */
interface PlantDao {
    fun insert(plant: PlantDetail)

    fun delete(plant: PlantDetail)

    fun getAllPlants(): ArrayList<PlantDetail>
}
