/*
 * Gives each injection a new Navigator for the activity passed at construction, because the
 * provider is unscoped.
 */
package com.calnovo.baseapplication.common.presentation.core.di.module

import android.app.Activity
import com.reader.baseapplication.navigation.Navigator
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {
    @Provides
    fun provideNavigator() = Navigator(activity)
}
