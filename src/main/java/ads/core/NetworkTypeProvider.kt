/*
 * Classifies the current connection as connection error, Wi-Fi, mobile or unknown from
 * NetworkUtils, and passes the result to c7_2.b before returning it.
 */
package ads.core

import android.content.Context
import android.net.ConnectivityManager
import com.chartboost.sdk.impl.c7_2
import com.chartboost.sdk.impl.o3_2

/**
 * Provides information about the network connection type
 *
 */
internal class NetworkTypeProvider(private val context: Context) {
    /**
     * gets the current network type, either mobile, wifi, error, or unknown
     *
     * @return current [o3_2]
     */
    fun getNetworkType(): o3_2  {
        // Order matters: no available network wins first, then a connected Wi-Fi active network,
        // then a connected mobile one. A null active network or any other type falls to unknown.
        val networkType = when {
            !NetworkUtils.isNetworkAvailable(context) -> {
                o3_2.CONNECTION_ERROR
            }
            NetworkUtils.activeNetworkInfo(context)?.let {
                it.isConnected
                        && it.type == ConnectivityManager.TYPE_WIFI } == true -> {
                o3_2.CONNECTION_WIFI
            }
            NetworkUtils.activeNetworkInfo(context)?.let {
                it.isConnected
                        && it.type == ConnectivityManager.TYPE_MOBILE } == true -> {
                o3_2.CONNECTION_MOBILE
            }
            else -> {
                o3_2.CONNECTION_UNKNOWN
            }
        }
        c7_2.b("NETWORK TYPE: $networkType", null)
            return networkType
    }

    /**
     * Reports only availability, so it can be true while getNetworkType returns unknown.
     */
    val isNetworkConnected: Boolean
        get() = NetworkUtils.isNetworkAvailable(context)

}
