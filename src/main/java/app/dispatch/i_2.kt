package app.dispatch

import androidx.room.RoomDatabase
import j2.f_2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The shared write statement of a DAO: b() gives its SQL, d() binds one entity to it. a() hands
 * the statement out (a fresh one while the shared one is taken) and c() gives it back.
 */
abstract class i_2(private val database: RoomDatabase) {
    private val taken = AtomicBoolean(false)
    private val shared by lazy { f_2(database.compileStatement(b())) }

    abstract fun b(): String

    abstract fun d(statement: f_2, entity: Any)

    fun a(): f_2 = if (taken.compareAndSet(false, true)) shared else f_2(database.compileStatement(b()))

    fun c(statement: f_2) {
        if (statement === shared) taken.set(false)
    }

    /** Binds [entity] and runs the insert. */
    fun e(entity: Any) {
        val statement = a()
        try {
            d(statement, entity)
            statement.statement.executeInsert()
        } finally {
            c(statement)
        }
    }
}
