/*
 * Keeps the reminder list for a screen: addReminder writes one reminder to the database and
 * loadReminders reads all of them back into the reminders LiveData. Both run on the IO dispatcher
 * inside viewModelScope.
 */
package com.bratatro.plantdetect.plantidentifier.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import com.bratatro.plantdetect.plantidentifier.model.RemindModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemindViewModel(
    val database: AppDatabase
) : ViewModel() {

    val reminders = MutableLiveData<List<RemindModel>>()

    fun addReminder(remindModel: RemindModel) {
        // The insert runs in its own coroutine, so a loadReminders call made right after it may
        // read before this row is written.
        viewModelScope.launch(Dispatchers.IO) {
            database.remindDao().insert(remindModel)
        }
    }

    /**
     * Observers of reminders get the list only after the query finishes.
     */
    fun loadReminders() {
        viewModelScope.launch(Dispatchers.IO) {
            val items = database.remindDao().getAll()
            reminders.postValue(items)
        }
    }
}
