/*
 * Base for activities that inject themselves. Subclasses implement initializeInjector, read the
 * app-wide component through a cast to CalnovoApplication, and get a new ActivityModule bound to
 * this activity on each call.
 */
package com.calnovo.baseapplication.common.presentation.common.view.activity

import android.app.Activity
import com.calnovo.baseapplication.common.presentation.core.di.module.ActivityModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import signup.di.ApplicationComponent

abstract class BaseActivity : Activity() {
    protected abstract fun initializeInjector()

    protected fun getApplicationComponent(): ApplicationComponent = (application as CalnovoApplication).getApplicationComponent()

    protected fun getActivityModule() = ActivityModule(this)
}
