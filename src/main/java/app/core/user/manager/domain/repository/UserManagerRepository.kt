/*
 * An empty class whose @Inject constructor lets Dagger supply it.
 */
package app.core.user.manager.domain.repository

import javax.inject.Inject

class UserManagerRepository @Inject constructor()
