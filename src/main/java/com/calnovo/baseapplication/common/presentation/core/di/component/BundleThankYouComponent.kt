/*
 * Dagger component for the bundle thank-you activity, scoped to PerActivity on top of
 * ApplicationComponent. Its modules supply the screen's view and a Navigator, which
 * BundleThankYouPresenter's @Inject constructor requires.
 */
package com.calnovo.baseapplication.common.presentation.core.di.component

import com.calnovo.baseapplication.common.presentation.core.di.PerActivity
import com.calnovo.baseapplication.common.presentation.core.di.module.ActivityModule
import com.calnovo.baseapplication.common.presentation.core.di.module.BundleThankYouModule
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity
import dagger.Component
import signup.di.ApplicationComponent

@PerActivity
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class, BundleThankYouModule::class])
interface BundleThankYouComponent {
    fun inject(activity: BundleThankYouActivity)
}
