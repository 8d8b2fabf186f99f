/*
 * OkHttp interceptor that logs only after proceed returns. A call that throws, such as on a
 * network failure, is never logged, and its exception reaches the caller unchanged.
 */
package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call's method, path and status; the query (which holds the key) is left out.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("RequestInterceptor", "${request.method} ${request.url.encodedPath} -> ${response.code}")
        return response
    }
}
