/*
 * Creates the app-wide Dagger component once in onCreate and hands it out. getApplicationComponent
 * throws if called before onCreate, because the field is lateinit.
 */
package com.calnovo.baseapplication.initialization.presentation.view

import android.app.Application
import signup.di.ApplicationComponent
import signup.di.ApplicationModule
import signup.di.DaggerApplicationComponent

class CalnovoApplication : Application() {
    private lateinit var applicationComponent: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        applicationComponent = DaggerApplicationComponent.builder().applicationModule(ApplicationModule(this)).build()
    }

    fun getApplicationComponent() = applicationComponent
}
