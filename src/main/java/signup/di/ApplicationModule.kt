/*
 * Supplies the Dagger bindings for ApplicationComponent from the Application handed to its
 * constructor; scoped bindings are built once per component and reused.
 */
package signup.di

import android.app.Application
import android.content.Context
import app.core.client.main.data.backend.InMemoryNewsstandsBackend
import app.core.client.main.data.backend.StubAuthenticationBackend
import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import com.calnovo.analytics.data.LogAnalyticsRepository
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.reader.core.presentation.coroutines.CoroutineDispatchers
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.Dispatchers
import javax.inject.Singleton

/**
 * Binds the backends and the analytics service; the ones in stubs/ stand in for the real services.
 */
@Module
class ApplicationModule(private val application: Application) {
    /**
     * Unscoped, yet it hands back the one Application object on every call.
     */
    @Provides
    fun provideContext(): Context = application

    /**
     * One in-memory backend per component: postGoogleOrder writes to it, and later hasEntitlement
     * reads see that, which the start-reading tests rely on.
     */
    @Provides
    @Singleton
    fun provideNewsstandsBackendRepository(): NewsstandsBackendRepository = InMemoryNewsstandsBackend.fromCatalogue()

    @Provides
    @Singleton
    fun provideAuthenticationBackendRepository(): AuthenticationBackendRepository = StubAuthenticationBackend()

    @Provides
    @Singleton
    fun provideAnalyticsRepository(): AnalyticsRepository = LogAnalyticsRepository()

    /**
     * io carries BasePresenter task bodies, and main carries their callbacks.
     */
    @Provides
    fun provideCoroutineDispatchers() = CoroutineDispatchers(Dispatchers.IO, Dispatchers.Main)
}
