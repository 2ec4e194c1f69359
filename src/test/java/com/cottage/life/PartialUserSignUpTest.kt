/*
 * Checks how the sign-up component wires PartialUserSignUpFragment. The presenter it injects
 * should reuse the application component's singletons, one component should hand out one
 * presenter, and the component should not build without its module.
 */
package com.cottage.life

import android.app.Activity
import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpFragment
import app.core.client.main.presentation.di.dagger.module.PartialUserSignUpModule
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import signup.di.PartialUserSignUpComponentImpl

/**
 * The framework Fragment API used below, activity.fragmentManager, is deprecated.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class PartialUserSignUpTest {
    private fun component() = PartialUserSignUpComponentImpl.builder()
            .applicationComponent(app.getApplicationComponent())
            .partialUserSignUpModule(PartialUserSignUpModule())
            .build()

    @Test
    fun attachedFragmentHoldsAPresenterFromTheApplicationComponent() {
        val fragment = PartialUserSignUpFragment()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its injection has run before the
        // assertions below.
        activity.fragmentManager.beginTransaction().add(fragment, "sign-up").commitNow()

        val applicationComponent = app.getApplicationComponent()
        // assertSame holds because ApplicationModule scopes these repositories @Singleton.
        assertSame(applicationComponent.calnovoAnalyticsRepository(), fragment.injectedPresenter.analyticsRepository)
        assertSame(applicationComponent.newsstandsBackendRepository(), fragment.injectedPresenter.partialSignUpInteractor.newsstandsBackendRepository)
        assertSame(applicationComponent.authenticationBackendRepository(), fragment.injectedPresenter.partialSignUpInteractor.authenticationBackendRepository)
    }

    @Test
    fun oneComponentGivesOnePresenter() {
        val component = component()
        val first = PartialUserSignUpFragment().also { component.inject(it) }
        val second = PartialUserSignUpFragment().also { component.inject(it) }
        // Two injections from the same component share a presenter; a second component builds its
        // own.
        assertSame(first.injectedPresenter, second.injectedPresenter)
        val other = PartialUserSignUpFragment().also { component().inject(it) }
        assertNotSame(first.injectedPresenter, other.injectedPresenter)
    }

    /**
     * Leaving out partialUserSignUpModule makes build() throw IllegalStateException.
     */
    @Test(expected = IllegalStateException::class)
    fun buildWithoutTheModuleFails() {
        PartialUserSignUpComponentImpl.builder().applicationComponent(app.getApplicationComponent()).build()
    }
}
