/*
 * Reuses one compiled insert statement for most calls; acquire and release guard it with a flag,
 * so a concurrent caller gets its own statement.
 */
package app.dispatch

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shared write statement of a DAO: createQuery() gives its SQL, bind() binds one entity to it.
 * acquire() hands the statement out (a fresh one while the shared one is taken) and release()
 * gives it back.
 */
abstract class EntityStatementAdapter(private val database: RoomDatabase) {
    private val taken = AtomicBoolean(false)
    /**
     * Compiled on the first acquire, not at construction, so createQuery is never called from the
     * base constructor before the subclass is ready.
     */
    private val shared by lazy { database.compileStatement(createQuery()) }

    abstract fun createQuery(): String

    abstract fun bind(statement: SupportSQLiteStatement, entity: Any)

    fun acquire(): SupportSQLiteStatement =
        if (taken.compareAndSet(false, true)) shared else database.compileStatement(createQuery())

    fun release(statement: SupportSQLiteStatement) {
        if (statement === shared) taken.set(false)
    }

    /** Binds [entity] and runs the insert. */
    fun insert(entity: Any) {
        val statement = acquire()
        try {
            bind(statement, entity)
            statement.executeInsert()
        } finally {
            // In finally so a failing bind or insert still frees the shared statement; otherwise
            // every later insert would compile a new one.
            release(statement)
        }
    }
}
