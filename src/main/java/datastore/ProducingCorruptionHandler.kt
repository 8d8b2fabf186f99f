/*
 * Recovers from corrupt stored data by returning whatever produceNewData builds from the
 * CorruptionException; anything the lambda throws propagates.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class ProducingCorruptionHandler<T>(val produceNewData: (CorruptionException) -> T) :
    CorruptionHandler<T> {

    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
