package com.calnovo.baseapplication.common.presentation.core.di

import javax.inject.Scope

/**
 * The scope of a component that lives as long as its activity or service.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
