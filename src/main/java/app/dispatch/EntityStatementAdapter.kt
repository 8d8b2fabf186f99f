package app.dispatch

import androidx.room.RoomDatabase
import j2.f_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shared write statement of a DAO: createQuery() gives its SQL, bind() binds one entity to it.
 * acquire() hands the statement out (a fresh one while the shared one is taken) and release()
 * gives it back.
 */
abstract class EntityStatementAdapter(private val database: RoomDatabase) {
    private val taken = AtomicBoolean(false)
    private val shared by lazy { f_2(database.compileStatement(createQuery())) }

    abstract fun createQuery(): String

    abstract fun bind(statement: f_2, entity: Any)

    fun acquire(): f_2 =
        if (taken.compareAndSet(false, true)) shared else f_2(database.compileStatement(createQuery()))

    fun release(statement: f_2) {
        if (statement === shared) taken.set(false)
    }

    /** Binds [entity] and runs the insert. */
    fun insert(entity: Any) {
        val statement = acquire()
        try {
            bind(statement, entity)
            statement.statement.executeInsert()
        } finally {
            release(statement)
        }
    }
}
