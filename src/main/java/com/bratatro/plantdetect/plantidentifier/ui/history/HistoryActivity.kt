/*
 * Shows the saved plant-detail list with a native ad above it. initView starts the banner load,
 * puts the native ad in frameContainer, builds the adapter and observes plantDetailList. It then
 * asks the view model to load. Each list the observer receives is attached to historyList together
 * with a delete-icon listener, then submitted.
 */
package com.bratatro.plantdetect.plantidentifier.ui.history

import app.adapter3.PlantDetailDelegate
import ads.AdGroupHolder
import androidx.activity.viewModels
import com.talvinia.app.monetization.Monetization
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
import app.binding.AbstractHistoryBinding
import app.di.AppViewModels
import kotlinx.coroutines.flow.MutableStateFlow
import base.BaseActivity as HistoryBaseActivity
import historyscreen.HistoryDeleteListener

class HistoryActivity : HistoryBaseActivity<AbstractHistoryBinding>() {

    val viewModel: PlantViewModel by viewModels { AppViewModels.factory(this) }
    lateinit var historyAdapter: PlantDetailDelegate
    /**
     * Passed to Monetization.showAd as its loading flag, starting false.
     */
    val loadingState = MutableStateFlow(false)

    override fun initView() {
        AdsStorage.loadBannerOthers(this)
        Monetization.showAd(
            this,
            this@HistoryActivity,
            AdGroupHolder.nativeHistory,
            binding.frameContainer,
            loadingState
            )

        historyAdapter = PlantDetailDelegate()
        binding.backButton.setOnClickListener {
            finish()
        }
        // Each emitted list reassigns the adapter, adds another ivDelete listener and submits the
        // list.
        viewModel.plantDetailList.observe(this@HistoryActivity) { list ->
            historyAdapter.let { binding.historyList.adapter = it
                it.addOnItemChildClickListener(R.id.ivDelete, HistoryDeleteListener(this@HistoryActivity))
                it.submitList(list)
            }
        }
        // Starts the load whose result arrives through the plantDetailList observer registered
        // above.
        viewModel.getListPlant()
    }
}
