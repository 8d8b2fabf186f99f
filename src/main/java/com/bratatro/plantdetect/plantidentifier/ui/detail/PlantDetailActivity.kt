/*
 * Drives a chain of three LiveData results from PlantViewModel, each observer starting the next
 * fetch: identification leads to a species search, and the first hit to a detail fetch that fills
 * the screen. Observers are registered before any fetch starts. The intent picks the start: a path
 * begins at identification, an id skips to the detail fetch. imagePath and speciesName carry state
 * between steps.
 */
package com.bratatro.plantdetect.plantidentifier.ui.detail

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.adapter3.AboutDelegate
import app.adapter3.ItemInfoDelegate
import app.binding.ActivityPlantDetailBinding
import app.di.AppViewModels
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.CombinePlantDetail
import com.bratatro.plantdetect.plantidentifier.model.ItemAbout
import com.bratatro.plantdetect.plantidentifier.model.ItemInfo
import com.bratatro.plantdetect.plantidentifier.model.perenual.ListPlant
import com.bratatro.plantdetect.plantidentifier.model.plantnet.IdentificationResult
import com.bratatro.plantdetect.plantidentifier.ui.addtomyplant.AddToMyPlantActivity
import com.bratatro.plantdetect.plantidentifier.ui.scanWrong.ScanWrongActivity
import com.bratatro.plantdetect.plantidentifier.ui.scanWrong.SearchMoreActivity
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import extensions.hide
import extensions.setOnSingleClickListener
import extensions.show
import java.io.File

/**
 * The result screen. Given a photo ("path"), it identifies the plant, looks up its care data by
 * the species name, shows both, and records the scan in the history; a photo with no species
 * found goes to ScanWrongActivity, and a species with no care data to SearchMoreActivity. Given a
 * plant data "id" (a My Garden plant), it shows that plant's data. The star saves the plant to My
 * Garden.
 */
class PlantDetailActivity : AppCompatActivity() {
    lateinit var binding: ActivityPlantDetailBinding
    private val viewModel: PlantViewModel by viewModels { AppViewModels.factory(this) }
    private val infoAdapter = ItemInfoDelegate()
    private val aboutAdapter = AboutDelegate()
    /**
     * Stays empty when the screen was opened by id; later steps test it to tell a scan from a
     * saved plant.
     */
    private var imagePath = ""
    /**
     * Set by onIdentified and reused as the search text if the species search finds nothing.
     */
    private var speciesName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlantDetailBinding(layoutInflater.inflate(R.layout.activity_plant_detail, null), null)
        setContentView(binding.root)
        binding.rvInfo.adapter = infoAdapter
        binding.rvAbout.adapter = aboutAdapter
        binding.ivBack.setOnSingleClickListener { finish() }
        // The star stays hidden unless showDetail receives a My Garden plant.
        binding.ivFavourite.hide()

        viewModel.identificationResult.observe(this) { onIdentified(it) }
        viewModel.listPlant.observe(this) { onSpeciesList(it) }
        viewModel.combinedPlantDetail.observe(this) { showDetail(it) }

        imagePath = intent.getStringExtra("path") ?: ""
        // 0 means no id, since getIntExtra returns the default when the extra is absent. A path
        // wins when both are given.
        val plantId = intent.getIntExtra("id", 0)
        if (imagePath.isNotEmpty()) {
            // The crop always writes the same file, so no cache may answer for it.
            Glide.with(this).load(File(imagePath)).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.ivPlant)
            viewModel.fetchPlant(File(imagePath))
        } else if (plantId != 0) {
            viewModel.fetchDetailPlantPerenual(plantId)
        } else {
            // With neither a path nor an id nothing is fetched; only the spinner is hidden.
            binding.pbLoading.hide()
        }
    }

    private fun onIdentified(result: IdentificationResult?) {
        val best = result?.results?.firstOrNull()
        // A null result and an empty candidate list both mean no species.
        if (best == null) {
            startActivity(Intent(this, ScanWrongActivity::class.java))
            // finish takes this screen off the back stack, so Back from the next screen skips the
            // empty result.
            finish()
            return
        }
        // Every identification that names a species counts against the free scans.
        val scanCount = App.sharePreference.getInt(0, "scanCount") + 1
        App.sharePreference.sharedPreferences!!.edit().putInt("scanCount", scanCount).apply()

        val species = best.species
        speciesName = species.scientificNameWithoutAuthor
        // The first common name is preferred; a species with none shows its scientific name
        // without author.
        binding.tvName.text = species.commonNames.firstOrNull() ?: speciesName
        binding.tvType.text = species.scientificName
        aboutAdapter.setItems(
            listOf(
                ItemAbout(R.drawable.ic_fertilizing, species.family.scientificName),
                ItemAbout(R.drawable.ic_rotating, species.genus.scientificName),
                ItemAbout(R.drawable.ic_watering, "${Math.round(best.score * 100)}%")
            )
        )
        viewModel.fetchListPlantPerenual(speciesName)
    }

    private fun onSpeciesList(list: ListPlant?) {
        val plant = list?.data?.firstOrNull()
        if (plant == null) {
            startActivity(Intent(this, SearchMoreActivity::class.java).putExtra("SEARCH_QUERY", speciesName))
            finish()
            return
        }
        // Only the first search hit is used; its id drives the final detail fetch.
        viewModel.fetchDetailPlantPerenual(plant.id.toInt())
    }

    private fun showDetail(detail: CombinePlantDetail?) {
        // The spinner is hidden before the null check, so a missing detail still ends the loading
        // state.
        binding.pbLoading.hide()
        if (detail == null) return
        val plant = detail.plantDetail
        binding.tvName.text = plant.common_name
        binding.tvType.text = plant.scientific_name.firstOrNull()
        binding.nsv.text = plant.description
        if (imagePath.isEmpty()) {
            // A scan keeps showing its own photo; the stock image loads only for a plant opened by
            // id.
            Glide.with(this).load(plant.default_image?.original_url).into(binding.ivPlant)
        }
        infoAdapter.setItems(
            listOf(
                ItemInfo(R.drawable.ic_watering, plant.watering),
                ItemInfo(R.drawable.ic_rotating, plant.sunlight.joinToString(", ")),
                ItemInfo(R.drawable.ic_misting, plant.cycle),
                ItemInfo(R.drawable.ic_fertilizing, plant.care_level ?: plant.maintenance.orEmpty())
            )
        )
        aboutAdapter.setItems(
            listOfNotNull(plant.family, plant.type, plant.origin.joinToString(", "))
                .filter { it.isNotEmpty() }
                .map { ItemAbout(R.drawable.ic_fertilizing, it) }
        )
        // One timestamp serves both the history entry and the My Garden copy.
        val now = System.currentTimeMillis()
        if (imagePath.isNotEmpty()) {
            // The scan goes into the history once its plant data is in.
            viewModel.addPlant(plant.copy(time = now))
        }
        // Without a My Garden plant the method ends here and the star stays hidden.
        val myPlant = detail.myPlant ?: return
        binding.ivFavourite.show()
        binding.ivFavourite.setOnSingleClickListener {
            // Gson leaves itemType 0; My Garden's list draws only Int.MAX_VALUE rows.
            viewModel.addMyPlant(myPlant.copy(itemType = Int.MAX_VALUE, time = now))
            // This screen is not finished, so Back from AddToMyPlantActivity returns to it.
            startActivity(Intent(this, AddToMyPlantActivity::class.java))
        }
    }
}
