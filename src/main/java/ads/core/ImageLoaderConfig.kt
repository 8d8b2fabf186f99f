package ads.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import dispatchers.AppDispatchers
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher

/* storing the defaults */
class ImageLoaderConfig(
  val ioDispatcher: CoroutineDispatcher = AppDispatchers.IO,
  val urlFactory: (String) -> URL = { URL(it) },
  val bitmapFactory: (ByteArray) -> Bitmap? = {
    BitmapFactory.decodeByteArray(it, 0 , it.size) //nullable since it can return null
  },
  val timeoutMillis: Long = 1000,
)
