/*
 * On any error, ignores the message and passes the stored appRequest to owner.t.
 */
package ads.core

import com.chartboost.sdk.impl.o_2

internal class RequestCallback(
    private val owner: o_2,
    private val appRequest: AppRequest
) : ErrorCallback {

    override fun onError(error: String) {
        owner.t(appRequest)
    }
}
