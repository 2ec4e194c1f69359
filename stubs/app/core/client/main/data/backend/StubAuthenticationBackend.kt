/*
 * Stand-in for the sign-in backend service: the app calls nothing of it yet, so it holds nothing.
 */
package app.core.client.main.data.backend

import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository

class StubAuthenticationBackend : AuthenticationBackendRepository
