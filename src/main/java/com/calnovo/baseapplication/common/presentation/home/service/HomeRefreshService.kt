/*
 * A bound service that relays network connectivity changes to a list of listeners supplied by a
 * bound client. In onCreate, Dagger injects the connectivity receiver and the archive interactor,
 * and the receiver is registered for connectivity broadcasts. The service's own
 * onConnectionAvailable and onConnectionLost forward each event to every listener in the list. A
 * client gets the service object through the binder returned from onBind, then hands over its
 * listeners with setOnNetworkChangeListener. onDestroy unregisters the receiver and drops the
 * list.
 */
package com.calnovo.baseapplication.common.presentation.home.service

import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.calnovo.baseapplication.common.domain.interactor.ArchiveInteractor
import signup.di.ApplicationComponent
import com.calnovo.baseapplication.common.presentation.core.di.component.DaggerHomeRefreshComponent
import com.calnovo.baseapplication.common.presentation.core.di.module.HomeRefreshServiceModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.core.network.connectivity.NetworkChangeReceiver
import com.calnovo.core.network.connectivity.OnRefreshServiceListener
import com.calnovo.sdk.presentation.common.view.BaseService
import javax.inject.Inject

private val TAG = HomeRefreshService::class.simpleName

class HomeRefreshService : BaseService(), OnRefreshServiceListener {
    /**
     * A single binder per service instance, so every bind returns the same object.
     */
    private val binder = HomeRefreshBinder()

    /**
     * Stays null until a client sets it, and becomes null again in onDestroy; while it is null the
     * forwarding methods do nothing.
     */
    var onRefreshServiceListener: ArrayList<OnRefreshServiceListener>? = null

    @Inject
    lateinit var networkChangeReceiver: NetworkChangeReceiver

    @Inject
    lateinit var archiveInteractor: ArchiveInteractor

    /**
     * Being an inner class, getService hands back the enclosing service instance itself.
     */
    inner class HomeRefreshBinder : Binder() {
        fun getService(): HomeRefreshService {
            return this@HomeRefreshService
        }
    }

    private fun getApplicationComponent(): ApplicationComponent {
        return (application as CalnovoApplication).getApplicationComponent()
    }

    /**
     * Must run before networkChangeReceiver or archiveInteractor is read, because both are
     * lateinit and throw until inject fills them.
     */
    private fun initializeInjector() {
        DaggerHomeRefreshComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .homeRefreshServiceModule(HomeRefreshServiceModule(this))
                .build()
                .inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        Log.i(TAG, "Service onBind")
        return binder
    }

    override fun onConnectionAvailable() {
        // Listeners are called in list order; a null list skips the loop.
        onRefreshServiceListener?.iterator()?.forEach {
            it.onConnectionAvailable()
        }
    }

    override fun onConnectionLost() {
        onRefreshServiceListener?.iterator()?.forEach {
            it.onConnectionLost()
        }
    }

    override fun onCreate() {
        super.onCreate()
        initializeInjector()
        // Registration comes after initializeInjector because the receiver only exists once
        // injection has run.
        registerReceiver(networkChangeReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
    }

    override fun onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy still clear the listeners and call super.
        try {
            unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "NetworkChangeReceiver already unregistered!")
        }
        // Dropping the list stops any later callback from reaching clients of a destroyed service.
        onRefreshServiceListener = null
        super.onDestroy()
    }

    fun setOnNetworkChangeListener(listenerList: ArrayList<OnRefreshServiceListener>) {
        // The caller's list object is stored, not a copy, so listeners the caller adds or removes
        // later are seen by the forwarding methods.
        onRefreshServiceListener = listenerList
    }
}
