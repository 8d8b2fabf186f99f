/*
 * Database access for saved plants: insert, delete one, and read all as an ArrayList.
 */
package app.plant.database

import com.bratatro.plantdetect.plantidentifier.model.PlantDetailMyPlant

/**
 * tbMyPlant: the plants saved to My Garden.
 */
interface MyPlantDao {
    fun insert(plant: PlantDetailMyPlant)

    fun delete(plant: PlantDetailMyPlant)

    fun getAll(): ArrayList<PlantDetailMyPlant>
}
