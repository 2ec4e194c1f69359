/*
 * Holds the newsstand and sign-in backends as public properties; it has no behavior, and
 * PartialUserSignUpModule constructs it.
 */
package app.core.client.main.domain.interactor

import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository

class PartialSignUpInteractor(
        val newsstandsBackendRepository: NewsstandsBackendRepository,
        val authenticationBackendRepository: AuthenticationBackendRepository)
