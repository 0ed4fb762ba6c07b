package adsupport

import android.net.ConnectivityManager

/** The network check (also named InternetController): whether the device has a connection. */
class AppExecutors(private val connectivityManager: ConnectivityManager) {

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
    fun hasInternet(): Boolean = isConnected()
    fun isReady(): Boolean = isConnected()
    fun isEligible(): Boolean = isConnected()
    /** Online: the ad dialog takes the full window and shows its ad area. */
    fun isWide(): Boolean = isConnected()
}
