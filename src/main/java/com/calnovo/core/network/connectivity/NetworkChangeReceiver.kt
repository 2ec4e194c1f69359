/*
 * Checks connectivity on every broadcast and reports the result.
 */
package com.calnovo.core.network.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Tells the listener, on each connectivity broadcast, whether the device is now connected.
 */
class NetworkChangeReceiver(private val listener: OnRefreshServiceListener) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the value is null, which fails the == true test and counts as
        // lost, so each broadcast calls exactly one listener method.
        if (connectivityManager.activeNetworkInfo?.isConnected == true) listener.onConnectionAvailable() else listener.onConnectionLost()
    }
}
