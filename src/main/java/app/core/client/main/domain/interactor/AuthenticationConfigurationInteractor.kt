/*
 * Declares an injectable class with no members that Dagger can construct.
 */
package app.core.client.main.domain.interactor

import javax.inject.Inject

class AuthenticationConfigurationInteractor @Inject constructor()
