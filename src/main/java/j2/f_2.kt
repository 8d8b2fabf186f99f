package j2

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A compiled statement as the DAO adapters bind and run it.
 */
class f_2(val statement: SupportSQLiteStatement) {
    fun Y(index: Int, value: Long) = statement.bindLong(index, value)

    fun U(index: Int, value: String) = statement.bindString(index, value)

    fun f0(index: Int) = statement.bindNull(index)

    /** Runs an UPDATE or DELETE and returns the number of rows it changed. */
    fun G(): Int = statement.executeUpdateDelete()
}
