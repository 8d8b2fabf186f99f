/*
 * Constants grouped by role: AppKey holds the extra name PLANT_REMIND_KEY, and AppValue holds
 * OPEN_REMINDER_SCREEN with the value 1.
 */
package com.bratatro.plantdetect.plantidentifier.ui.home.fragment

/**
 * Keys and values the Home screens pass along with the screens they open.
 */
object AppTag {
    object AppKey {
        const val PLANT_REMIND_KEY = "PLANT_REMIND_KEY"
    }

    object AppValue {
        const val OPEN_REMINDER_SCREEN = 1
    }
}
