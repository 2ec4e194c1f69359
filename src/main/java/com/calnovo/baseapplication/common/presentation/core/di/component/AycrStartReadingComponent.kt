/*
 * Dagger component for the start-reading activity, scoped to PerActivity and depending on
 * ApplicationComponent. ActivityModule supplies the Navigator that AycrStartReadingModule's
 * presenter needs, and inject fills the activity's fields.
 */
package com.calnovo.baseapplication.common.presentation.core.di.component

import com.calnovo.baseapplication.common.presentation.core.di.PerActivity
import com.calnovo.baseapplication.common.presentation.core.di.module.ActivityModule
import com.calnovo.baseapplication.common.presentation.core.di.module.AycrStartReadingModule
import com.calnovo.baseapplication.common.presentation.issue.view.activity.AycrStartReadingActivity
import dagger.Component
import signup.di.ApplicationComponent

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class, AycrStartReadingModule::class])
interface AycrStartReadingComponent {
    fun inject(activity: AycrStartReadingActivity)
}
