/*
 * Drives HomeRefreshService under Robolectric by faking connectivity broadcasts. It records, in
 * order, which listener callbacks fire before and after the service is destroyed.
 */
package com.cottage.life

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.calnovo.baseapplication.common.presentation.home.service.HomeRefreshService
import com.calnovo.core.network.connectivity.OnRefreshServiceListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class HomeRefreshServiceTest {
    /**
     * Shared log of callbacks; JUnit makes a fresh test instance per test method, so it starts
     * empty.
     */
    private val calls = mutableListOf<String>()

    private fun listener(name: String) = object : OnRefreshServiceListener {
        override fun onConnectionAvailable() { calls += "$name up" }
        override fun onConnectionLost() { calls += "$name down" }
    }

    @Suppress("DEPRECATION")
    private fun broadcast(connected: Boolean) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A connected Wi-Fi NetworkInfo stands for up, and no active network at all for down.
        shadowOf(connectivity).setActiveNetworkInfo(if (connected) ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        waitUntil { true }
    }

    @Test
    fun forwardsConnectivityChangesToItsListenersUntilDestroyed() {
        val controller = Robolectric.buildService(HomeRefreshService::class.java).create()
        // The service hands out its binder from onBind; the cast expects its HomeRefreshBinder
        // type.
        val binder = controller.get().onBind(Intent()) as HomeRefreshService.HomeRefreshBinder
        binder.getService().setOnNetworkChangeListener(arrayListOf(listener("a"), listener("b")))

        broadcast(connected = true)
        // Both listeners are told, in the order of the list passed in.
        assertEquals(listOf("a up", "b up"), calls)
        broadcast(connected = false)
        assertEquals(listOf("a up", "b up", "a down", "b down"), calls)

        controller.destroy()
        broadcast(connected = true)
        // After destroy, a further broadcast adds no calls, and the app is expected to hold no
        // registered receivers.
        assertEquals(4, calls.size)
        assertEquals(0, shadowOf(app).registeredReceivers.size)
    }
}
