/*
 * Builds the reminder-creation screen: a time-picker dialog, a plant-name dropdown and helper
 * listeners built with this activity and its binding fill the text fields on screen. Confirming a
 * time posts 1 to pickerValue, and its observer counts posts in pickCount. Once that count stands
 * at 3, the observer enables the save button, copies the field texts into remindModel and attaches
 * SaveReminderClickListener. Plant names come from PlantViewModel: the myPlantList observer
 * refills plantNames, and getListMyPlant is requested at the end of initView. Ads are started
 * first, with enabledState passed to the native-ad loader.
 */
package com.bratatro.plantdetect.plantidentifier.ui.reminder

import android.app.Dialog
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.adapter3.AboutDelegate
import app.adapter3.PlantNameDelegate
import app.ads2.MultiCallbackListener
import app.binding.ReminderBaseBinding
import app.di.AppViewModels

import com.talvinia.app.monetization.Monetization
import com.bratatro.plantdetect.plantidentifier.R
import com.bratatro.plantdetect.plantidentifier.model.RemindModel
import com.bratatro.plantdetect.plantidentifier.utils.AdsStorage
import com.bratatro.plantdetect.plantidentifier.viewmodel.PlantViewModel
import com.bratatro.plantdetect.plantidentifier.viewmodel.RemindViewModel

import extensions.setOnSafeClickListener

import ads.AdGroupHolder

import kotlinx.coroutines.flow.MutableStateFlow

import base.BaseActivity as BaseBindingActivity
import common.HoursInputFilter
import common.HoursTextWatcher
import common.MinutesInputFilter
import common.MinutesTextWatcher
import common.RepeatIntervalClickListener
import common.SaveReminderClickListener

import ui.PlantClickHandler

class ReminderActivity : BaseBindingActivity<ReminderBaseBinding>() {
    lateinit var plantNameAdapter: PlantNameDelegate
    /**
     * Counter of pickerValue emissions; it grows only while below 3 and is never reset here, so
     * once it reaches 3 every later emission takes the enabling branch.
     */
    private var pickCount: Int = 0
    private val plantViewModel: PlantViewModel by viewModels { AppViewModels.factory(this) }
    val remindViewModel: RemindViewModel by viewModels { AppViewModels.factory(this) }
    /**
     * Null until the observer sees a count of 3, then rebuilt from the current field texts on
     * every later emission.
     */
    var remindModel: RemindModel? = null
    /**
     * Read when OK is pressed to build the shown time; this class never assigns hours or minutes,
     * so their values come from other code that holds the activity.
     */
    var minutes: String = ""
    var hours: String = ""
    /**
     * Set to the AM string in initView and keeps the last AM/PM tap across dialog openings,
     * because it is a field and not dialog state.
     */
    private var amPm: String = ""
    private val plantNames = ArrayList<String?>()
    lateinit var remindAboutAdapter: AboutDelegate
    /**
     * Created with no value, so observing it dispatches nothing until the first post.
     */
    val pickerValue = MutableLiveData<Int>()
    /**
     * Passed to the native-ad loader; this class never changes it from false.
     */
    private val enabledState = MutableStateFlow(false)
    override fun initView() {
        AdsStorage.loadBannerOthers(this@ReminderActivity)
        Monetization.loadNativeAd(this@ReminderActivity, this, AdGroupHolder.nativeReminder, binding.frame, enabledState)
        amPm = getString(R.string.am)
        val options = listOf("days", "weeks")
        binding.imgMenu.setOnSafeClickListener {
            finish()
        }
        binding.imgSetTime1.setOnSafeClickListener {
            val dialog = Dialog(this@ReminderActivity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Not cancelable, so only Cancel or an OK with both fields filled closes it.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_pick_time)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            val cancelButton = dialog.findViewById<TextView>(R.id.tvCancel)
            val okButton = dialog.findViewById<TextView>(R.id.tvOk)
            val amTextView = dialog.findViewById<TextView>(R.id.tvAm)
            val pmTextView = dialog.findViewById<TextView>(R.id.tvPm)
            val inputViewHours: ConstraintLayout = dialog.findViewById(R.id.inputViewHours)
            val inputViewMinutes: ConstraintLayout =
                dialog.findViewById(R.id.inputViewMinutes)
            val editTextHours = inputViewHours.findViewById<EditText>(R.id.editText)
            val editTextMinutes = inputViewMinutes.findViewById<EditText>(R.id.editText)
            // Assigning the array replaces any filters the layout set on these fields.
            editTextHours.filters = arrayOf(HoursInputFilter())
            editTextMinutes.filters = arrayOf(MinutesInputFilter())
            editTextHours.addTextChangedListener(HoursTextWatcher(this))
            editTextMinutes.addTextChangedListener(MinutesTextWatcher(this))
            amTextView.setOnSafeClickListener {
                amTextView.setBackgroundResource(R.drawable.bg_selected_am_dialog)
                amTextView.setTextColor(this.resources.getColor(R.color.color_37AA69))
                pmTextView.setBackgroundResource(R.drawable.bg_unselected_pm_dialog)
                pmTextView.setTextColor(this.resources.getColor(R.color.color_45556E))
                amPm = getString(R.string.am)
            }
            pmTextView.setOnSafeClickListener {
                pmTextView.setBackgroundResource(R.drawable.bg_selected_pm_dialog)
                pmTextView.setTextColor(this.resources.getColor(R.color.color_37AA69))
                amTextView.setBackgroundResource(R.drawable.bg_unselected_am_dialog)
                amTextView.setTextColor(this.resources.getColor(R.color.color_45556E))
                amPm = getString(R.string.pm)
            }
            cancelButton.setOnSafeClickListener {
                dialog.dismiss()
            }
            okButton.setOnSafeClickListener {
                // The emptiness check reads the EditTexts, but the formatting below reads the
                // hours and minutes fields.
                if (editTextMinutes.text.toString().isNotEmpty() && editTextHours.text.toString().isNotEmpty()) {
                    dialog.dismiss()
                    binding.apply {
                        // Pads single-digit parts with a zero: hours "7" and minutes "5" give
                        // "07:05 " followed by amPm, while "12" and "30" pass unchanged. A part
                        // longer than two characters matches no branch and leaves the old text,
                        // though the colour change and post still run.
                        if (hours.length < 2 && minutes.length < 2) {
                            tvInputSetTime.text = "0$hours:0$minutes $amPm"
                        } else if (hours.length == 2 && minutes.length == 2) {
                            tvInputSetTime.text = "$hours:$minutes $amPm"
                        } else if (hours.length < 2 && minutes.length == 2) {
                            tvInputSetTime.text = "0$hours:$minutes $amPm"
                        } else if (hours.length == 2 && minutes.length < 2) {
                            tvInputSetTime.text = "$hours:0$minutes $amPm"
                        }
                        tvInputSetTime.setTextColor(this@ReminderActivity.getColor(R.color.black))
                        // Each confirmed time adds one step to the save counter through the
                        // pickerValue observer, after the time is shown so that the snapshot holds it.
                        pickerValue.value = 1
                    }
                } else {
                    Toast.makeText(
                        this@ReminderActivity,
                        getString(R.string.time_blank_alert),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            dialog.show()
        }
        binding.imgRemind.setOnClickListener(PlantClickHandler(4, this@ReminderActivity, binding))
        binding.imgSolution1.setOnClickListener(
            RepeatIntervalClickListener(
                this@ReminderActivity,
                options,
                binding
            )
        )
        // Trace with posts of 1: the first three raise pickCount to 3 with the button still
        // disabled, and the fourth finds 3, enables the button and takes the snapshot.
        pickerValue.observe(this) {
            // The save button turns on once the counter reaches 3
            if (pickCount == 3) {
                binding.llAddReminder.setBackgroundResource(R.drawable.bg_on_remind)
                binding.llAddReminder.isEnabled = true
                // The text of tvInputRemind fills two arguments, and the first two arguments are
                // left null.
                remindModel =
                    RemindModel(
                        null, null,
                        binding.tvInputPlant.text.toString(),
                        binding.tvInputRemind.text.toString(),
                        binding.tvInputRemind.text.toString(),
                        binding.tvInputSetTime.text.toString(),
                        binding.tvInputSolution.text.toString(),
                    )
                // A new listener is attached on each emission that reaches this branch, replacing
                // the previous one.
                binding.llAddReminder.setOnClickListener(SaveReminderClickListener(this))
            } else {
                pickCount += it
                binding.llAddReminder.setBackgroundResource(R.drawable.bg_btn_turn_on_remind)
                binding.llAddReminder.isEnabled = false
            }
        }
        plantViewModel.myPlantList.observe(this) {
            // Cleared and refilled on every emission so the dropdown never holds names from an
            // older list; a null common_name is kept as a null entry.
            plantNames.clear()
            val filteredPlants: ArrayList<String?> =
                ArrayList(it.map { plant -> plant.common_name })
            plantNames.addAll(filteredPlants)
            // The listener is reattached on each list emission and reads plantNames only when
            // clicked, so it shows the latest list.
            binding.imgShowMenu.setOnSafeClickListener {
                val view: View =
                    LayoutInflater.from(this).inflate(R.layout.popup_window_plant_name, null)
                // Each click builds a fresh adapter and popup, overwriting plantNameAdapter.
                plantNameAdapter = PlantNameDelegate()
                val popupWindow = PopupWindow(
                    view,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true
                )
                plantNameAdapter.setItems(plantNames)
                plantNameAdapter.itemClickListener =
                    MultiCallbackListener(this@ReminderActivity, popupWindow)
                val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter = plantNameAdapter
                popupWindow.elevation = 20f
                popupWindow.showAsDropDown(binding.imgShowMenu)
            }
        }
        // Requested only after the myPlantList observer is attached in this method.
        plantViewModel.getListMyPlant()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
