package com.sysavik.lib_common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** State of the active network. */
object NetworkUtils {

    const val TYPE_MOBILE = 0
    const val TYPE_NOT_MOBILE = 1

    private fun capabilities(context: Context?): NetworkCapabilities? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean =
        capabilities(context)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isConnected(context)

    /** [TYPE_MOBILE] (0) on cellular data (3G/4G/5G), else [TYPE_NOT_MOBILE] (1: Wi-Fi, ethernet, no network). */
    @JvmStatic
    fun getNetworkType(context: Context?): Int =
        if (capabilities(context)?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) TYPE_MOBILE else TYPE_NOT_MOBILE
}
