/*
 * Runs a screen with a native ad slot and three buttons that close it or open the saved-plants
 * list or the blog. initView enables the addToMyPlant ad unit from a remote config boolean, loads
 * it and binds it into frAds together with isAdVisible. onResume clears that flag and loads the
 * unit again each time the screen comes back to the front.
 */
package com.bratatro.plantdetect.plantidentifier.ui.addtomyplant

import android.content.Intent
import ads.AdGroups
import base.BaseActivity
import com.talvinia.app.monetization.AdLoader
import com.bratatro.plantdetect.plantidentifier.App
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.ui.blog.BlogActivity
import com.bratatro.plantdetect.plantidentifier.ui.myplant.MyPlantsActivity
import databinding.AddToMyPlantBinding
import kotlinx.coroutines.flow.MutableStateFlow

class AddToMyPlantActivity :
    BaseActivity<AddToMyPlantBinding>(R.layout.activity_add_to_my_plant) {

    override fun initView() {
        //Ads
        val adUnit = AdGroups.addToMyPlant

        adUnit.setEnabled(App.getRemoteConfig().getBoolean(true, "native_addmyplant_successfull"))
        adUnit.loadAds(this)
        AdLoader.loadNative(this@AddToMyPlantActivity, this, adUnit, binding.frAds, R.layout.layout_native_ads_add_to_plant, isAdVisible,)

        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.btnMyPlants.setOnClickListener {
            startActivity(Intent(this,MyPlantsActivity::class.java))
        }
        binding.btnGreenWorld.setOnClickListener {
            startActivity(Intent(this, BlogActivity::class.java))
        }
    }
override fun onResume() {
    super.onResume()
    // reset trước
    isAdVisible.value = false
    AdGroups.addToMyPlant.loadAds(this)
}
    /**
     * This flow is shared by the loadNative call in initView and the reset in onResume, and it
     * starts as false.
     */
    val isAdVisible = MutableStateFlow(false)
}
