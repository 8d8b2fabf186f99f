/*
 * Range filters and text watchers for an hours field and a minutes field. The filters reject edits
 * that would leave a field out of range, and the watchers copy each accepted text to the activity.
 */
package common

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import com.bratatro.plantdetect.plantidentifier.ui.reminder.ReminderActivity

/**
 * Lets an edit through only when the whole field still reads as a number from min to max, so the
 * field can't hold more than that range allows (an empty field is allowed).
 */
open class RangeInputFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Builds the text the field would hold after the edit. Typing 3 after 1, for example,
        // gives 13, which MinutesInputFilter accepts and HoursInputFilter rejects.
        val text = dest.substring(0, dstart) + source.substring(start, end) + dest.substring(dend)
        if (text.isEmpty()) return null
        // Text that is not a whole number, such as a lone minus sign, is rejected by returning an
        // empty replacement.
        val value = text.toIntOrNull() ?: return ""
        // Returning null keeps the edit. The length check rejects a third character even when the
        // value fits, for example 007.
        return if (text.length <= 2 && value in min..max) null else ""
    }
}

// Hours on the 12-hour clock of the AM/PM picker.
class HoursInputFilter : RangeInputFilter(0, 12)

class MinutesInputFilter : RangeInputFilter(0, 59)

/**
 * Keeps the screen's hours in step with the hours field.
 */
class HoursTextWatcher(private val activity: ReminderActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.hours = s.toString()
    }
}

class MinutesTextWatcher(private val activity: ReminderActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.minutes = s.toString()
    }
}
