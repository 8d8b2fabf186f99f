package com.bratatro.plantdetect.plantidentifier.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import com.bratatro.plantdetect.plantidentifier.model.RemindModel
import kotlinx.coroutines.launch
import pl.p0_2

class RemindViewModel(
    val database: AppDatabase
) : ViewModel() {

    val _reminders = MutableLiveData<List<RemindModel>>()

    fun addMyPlant(remindModel: RemindModel) {
        viewModelScope.launch(p0_2.d) {
            database.remindDao().insert(remindModel)
        }
    }

    /**
     * Observers of _reminders get the list only after the query finishes.
     */
    fun getListRemind() {
        viewModelScope.launch(p0_2.d) {
            val items = database.remindDao().getAll()
            // postValue is used rather than setValue so the update is valid whatever thread the
            // coroutine runs on.
            _reminders.postValue(items)
        }
    }
}
