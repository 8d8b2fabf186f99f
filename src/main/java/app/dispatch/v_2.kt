package app.dispatch

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A read query of the DAOs, taken from Room's pool by c() and handed back by release().
 */
class v_2(private val query: RoomSQLiteQuery) : SupportSQLiteQuery by query {
    fun release() = query.release()

    companion object {
        @JvmStatic
        fun c(argCount: Int, sql: String) = v_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
