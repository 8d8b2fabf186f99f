/*
 * Shows one of four plant problems, chosen by the "PROBLEM" string extra, as a description, a
 * solution, a title and a picture, with a banner and a native ad on the same screen. setupViews
 * does all the work: ads first, then a shared Glide option set, then the texts and image for the
 * matching case. An absent or unknown extra leaves the views as the layout defines them. The back
 * icon just finishes the activity.
 */
package com.bratatro.plantdetect.plantidentifier.ui.commonproblem

import ads.AdGroupHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.talvinia.app.monetization.Monetization
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import extensions.setOnSingleClickListener
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.flow.MutableStateFlow
import ui2.BaseActivity
import app.binding.PlantDetailBaseBinding

class CommonProblemActivity : BaseActivity<PlantDetailBaseBinding>(R.layout.activity_common_problem)  {

    /**
     * Handed to Monetization.showNativeAd with false as its start value; this class never reads or
     * writes it afterward.
     */
    private val loadingState = MutableStateFlow(false)

    override fun setupViews() {
        AdsStorage.loadBannerOthers(this)
        Monetization.showNativeAd(
            this, this, AdGroupHolder.nativeCommon, binding.frame, loadingState
        )

        // One option set serves all four cases: center-crop first, then round only the bottom
        // corners with radius 40 and margin 0, so the rounding lands on the final cropped frame.
        val requestOptions = RequestOptions().transform(
            CenterCrop(),
            RoundedCornersTransformation(
                40, 0, RoundedCornersTransformation.CornerType.BOTTOM
            )
        )

        val type = intent.getStringExtra("PROBLEM")

        binding.tvName.apply {
            // A TextView only scrolls a marquee while selected, so this takes effect only if the
            // layout asks for marquee ellipsizing.
            isSelected = true
        }

        binding.ivBack.setOnSingleClickListener {
            finish()
        }

        type?.let {
            // Keys must match the caller's extra exactly; "bacterial" shows the almond leaf scorch
            // texts and picture.
            when (type) {
                "rust" -> {
                    binding.nsv.text = getString(R.string.rust_des)
                    binding.tvType.text = getString(R.string.rust_solution)
                    binding.tvName.text = getString(R.string.rust)
                    // Each branch sets nsv to the description, tvType to the solution and tvName
                    // to the title, then loads its drawable into ivFavourite with the shared
                    // options.
                    Glide.with(this).load(R.drawable.rust).apply(requestOptions).into(binding.ivFavourite)
                }
                "fungi" -> {
                    binding.nsv.text = getString(R.string.fungi_nuisance_des)
                    binding.tvType.text = getString(R.string.fungi_nuisance_solution)
                    binding.tvName.text = getString(R.string.fungi_nuisance)
                    Glide.with(this).load(R.drawable.fungi).apply(requestOptions).into(binding.ivFavourite)
                }
                "clubroot" -> {
                    binding.nsv.text = getString(R.string.clubrot_des)
                    binding.tvType.text = getString(R.string.clubrot_solution)
                    binding.tvName.text = getString(R.string.clubrot)
                    Glide.with(this).load(R.drawable.clubroot).apply(requestOptions).into(binding.ivFavourite)
                }
                "bacterial" -> {
                    binding.nsv.text = getString(R.string.almond_leaf_scorch_des)
                    binding.tvType.text = getString(R.string.almond_leaf_scorch_solution)
                    binding.tvName.text = getString(R.string.almond_leaf_scorch)
                    Glide.with(this).load(R.drawable.almond_leaf_scorch).apply(requestOptions).into(binding.ivFavourite)
                }
            }
        }
    }

}
