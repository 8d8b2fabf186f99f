/*
 * Holds time-display state: an observable string, LiveData for hour, minute and AM/PM, and a
 * formatter, beside the injected repository and database.
 */
package com.bratatro.plantdetect.plantidentifier.viewmodel

import androidx.appcompat.widget.m_2
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bratatro.plantdetect.plantidentifier.database.AppDatabase
import java.text.SimpleDateFormat

class HomeViewModel(
    val homeRepository: m_2,
    val database: AppDatabase,
): ViewModel() {

    val timeState: ObservableField<String> = ObservableField()
    val mHour = MutableLiveData<String>()
    val mMinute = MutableLiveData<String>()
    val mAMPM = MutableLiveData<String>()

    /**
     * HH is the 00–23 hour, so output such as 14:05:09 carries no AM/PM.
     */
    val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("HH:mm:ss")
}
