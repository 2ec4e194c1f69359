/*
 * Exposes the application-wide objects through provision methods. A dependent component built on
 * it, as the sign-up test does with applicationComponent(...), receives exactly these instances.
 */
package signup.di

import android.content.Context
import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import app.core.client.main.domain.interactor.AuthenticationConfigurationInteractor
import app.core.user.manager.domain.repository.UserManagerRepository
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.reader.core.presentation.coroutines.CoroutineDispatchers
import dagger.Component
import javax.inject.Singleton

/**
 * The application's root component: what the screens', the service's and the sign-up components
 * take from the application.
 */
@Singleton
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {
    fun context(): Context
    fun newsstandsBackendRepository(): NewsstandsBackendRepository
    fun authenticationBackendRepository(): AuthenticationBackendRepository
    fun userManagerRepository(): UserManagerRepository
    fun calnovoAnalyticsRepository(): AnalyticsRepository
    fun authenticationConfigurationInteractor(): AuthenticationConfigurationInteractor
    /**
     * Unscoped in ApplicationModule, so each call builds a new CoroutineDispatchers pair.
     */
    fun provideCoroutineDispatchers(): CoroutineDispatchers
}
