package app.core.client.main.domain.gateway.backend

/**
 * The sign-in backend.
 */
interface AuthenticationBackendRepository
