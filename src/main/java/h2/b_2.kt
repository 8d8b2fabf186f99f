package h2

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/**
 * Column lookup for the DAOs' cursors.
 */
object b_2 {
    /** The index of [name] in [cursor]; throws when the column is missing. */
    @JvmStatic
    fun a(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
