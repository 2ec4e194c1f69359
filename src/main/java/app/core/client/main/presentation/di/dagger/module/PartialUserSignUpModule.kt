/*
 * Constructs the sign-up interactor and presenter from dependencies the two factories supply. It
 * carries no Dagger annotations and no state, and each call creates a new object with no caching.
 */
package app.core.client.main.presentation.di.dagger.module

import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import app.core.client.main.domain.interactor.AuthenticationConfigurationInteractor
import app.core.client.main.domain.interactor.PartialSignUpInteractor
import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpPresenter
import app.core.user.manager.domain.repository.UserManagerRepository
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.reader.core.presentation.coroutines.CoroutineDispatchers

class PartialUserSignUpModule {
    /**
     * Passes the repositories to the interactor constructor in its order: newsstands, then
     * authentication.
     */
    fun providePartialSignUpInteractor(newsstandsBackendRepository: NewsstandsBackendRepository,
                                       authenticationBackendRepository: AuthenticationBackendRepository) =
            PartialSignUpInteractor(newsstandsBackendRepository, authenticationBackendRepository)

    /**
     * Parameters mirror the presenter constructor one to one. A dependency added to the presenter
     * must also be added here and in PartialSignUpPresenterFactory.
     */
    fun providePartialSignUpPresenter(partialSignUpInteractor: PartialSignUpInteractor,
                                      userManagerRepository: UserManagerRepository,
                                      analyticsRepository: AnalyticsRepository,
                                      authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
                                      coroutineDispatchers: CoroutineDispatchers) =
            PartialUserSignUpPresenter(partialSignUpInteractor, userManagerRepository, analyticsRepository,
                    authenticationConfigurationInteractor, coroutineDispatchers)
}
