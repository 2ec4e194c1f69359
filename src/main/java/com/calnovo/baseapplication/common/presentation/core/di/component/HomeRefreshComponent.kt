/*
 * Dagger component for the home refresh service, scoped to PerActivity on ApplicationComponent. It
 * supplies the service's NetworkChangeReceiver and takes no ActivityModule, so no Navigator is
 * provided here.
 */
package com.calnovo.baseapplication.common.presentation.core.di.component

import com.calnovo.baseapplication.common.presentation.core.di.PerActivity
import com.calnovo.baseapplication.common.presentation.core.di.module.HomeRefreshServiceModule
import com.calnovo.baseapplication.common.presentation.home.service.HomeRefreshService
import dagger.Component
import signup.di.ApplicationComponent

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [HomeRefreshServiceModule::class])
interface HomeRefreshComponent {
    fun inject(service: HomeRefreshService)
}
