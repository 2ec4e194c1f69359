/*
 * Bundles the sign-up interactor, user manager, analytics, authentication configuration and
 * coroutine dispatchers as public properties; it has no behavior, and PartialUserSignUpModule
 * builds it with arguments in this constructor's order.
 */
package app.core.client.main.presentation.authentication.view.signup

import app.core.client.main.domain.interactor.AuthenticationConfigurationInteractor
import app.core.client.main.domain.interactor.PartialSignUpInteractor
import app.core.user.manager.domain.repository.UserManagerRepository
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.reader.core.presentation.coroutines.CoroutineDispatchers

class PartialUserSignUpPresenter(
        val partialSignUpInteractor: PartialSignUpInteractor,
        val userManagerRepository: UserManagerRepository,
        val analyticsRepository: AnalyticsRepository,
        val authenticationConfigurationInteractor: AuthenticationConfigurationInteractor,
        val coroutineDispatchers: CoroutineDispatchers)
