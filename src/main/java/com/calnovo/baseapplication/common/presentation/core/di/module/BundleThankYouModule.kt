/*
 * Makes the view passed at construction injectable, so every BundleThankYouView request receives
 * that same object.
 */
package com.calnovo.baseapplication.common.presentation.core.di.module

import com.calnovo.baseapplication.common.presentation.issue.presenter.BundleThankYouView
import dagger.Module
import dagger.Provides

@Module
class BundleThankYouModule(private val view: BundleThankYouView) {
    @Provides
    fun provideView() = view
}
