/*
 * Holds only a nested callback type; the writer declares no methods.
 */
package events

/**
 * Writes results out; ResultListener is told each result code (0 for success).
 */
interface StreamWriter {
    fun interface ResultListener<T> {
        fun onResult(code: Int)
    }
}
