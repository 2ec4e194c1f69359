/*
 * Builds a PartialSignUpInteractor on demand by handing the module whatever its two repository
 * providers yield. Instances come only from create, which stores the module and providers. Each
 * get asks both providers again and calls the module, which constructs a new interactor. Two gets
 * therefore give two interactors, even when the providers return the same repositories.
 */
package app.core.client.main.presentation.di.dagger.module;

import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository;
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository;
import app.core.client.main.domain.interactor.PartialSignUpInteractor;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the interactor through the module from the repositories its providers give.
 */
public final class PartialSignUpInteractorFactory implements Factory<PartialSignUpInteractor> {
  /**
   * Kept rather than rebuilt, so every get goes through the same module.
   */
  private final PartialUserSignUpModule module;

  private final Provider<NewsstandsBackendRepository> newsstandsBackendRepositoryProvider;

  private final Provider<AuthenticationBackendRepository> authenticationBackendRepositoryProvider;

  private PartialSignUpInteractorFactory(PartialUserSignUpModule module,
      Provider<NewsstandsBackendRepository> newsstandsBackendRepositoryProvider,
      Provider<AuthenticationBackendRepository> authenticationBackendRepositoryProvider) {
    this.module = module;
    this.newsstandsBackendRepositoryProvider = newsstandsBackendRepositoryProvider;
    this.authenticationBackendRepositoryProvider = authenticationBackendRepositoryProvider;
  }

  @Override
  public PartialSignUpInteractor get() {
    // The providers are read in the module method's parameter order: newsstands first, then
    // authentication.
    return module.providePartialSignUpInteractor(newsstandsBackendRepositoryProvider.get(),
        authenticationBackendRepositoryProvider.get());
  }

  public static PartialSignUpInteractorFactory create(PartialUserSignUpModule module,
      Provider<NewsstandsBackendRepository> newsstandsBackendRepositoryProvider,
      Provider<AuthenticationBackendRepository> authenticationBackendRepositoryProvider) {
    return new PartialSignUpInteractorFactory(module, newsstandsBackendRepositoryProvider,
        authenticationBackendRepositoryProvider);
  }
}
