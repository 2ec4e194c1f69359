/*
 * Supplies the home refresh service's connectivity receiver. Passing the service compiles only
 * because HomeRefreshService is an OnRefreshServiceListener, which receives each change.
 */
package com.calnovo.baseapplication.common.presentation.core.di.module

import com.calnovo.baseapplication.common.presentation.home.service.HomeRefreshService
import com.calnovo.core.network.connectivity.NetworkChangeReceiver
import dagger.Module
import dagger.Provides

@Module
class HomeRefreshServiceModule(private val service: HomeRefreshService) {
    /**
     * The receiver reports connectivity changes to the service.
     */
    @Provides
    fun provideNetworkChangeReceiver() = NetworkChangeReceiver(service)
}
