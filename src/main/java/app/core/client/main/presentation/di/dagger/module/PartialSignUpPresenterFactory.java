/*
 * Builds a PartialUserSignUpPresenter on demand from the module and five providers, one per
 * presenter dependency. Dagger's Factory extends Provider, so a PartialSignUpInteractorFactory can
 * serve as the interactor provider, chaining the two factories. create is the only way to get an
 * instance. Every get reads all five providers again and lets the module construct a new
 * presenter, so repeated gets never share a presenter, though they may share whatever a provider
 * returns twice.
 */
package app.core.client.main.presentation.di.dagger.module;

import app.core.client.main.domain.interactor.AuthenticationConfigurationInteractor;
import app.core.client.main.domain.interactor.PartialSignUpInteractor;
import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpPresenter;
import app.core.user.manager.domain.repository.UserManagerRepository;
import com.calnovo.analytics.domain.repository.AnalyticsRepository;
import com.reader.core.presentation.coroutines.CoroutineDispatchers;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter through the module from what its providers give.
 */
public final class PartialSignUpPresenterFactory implements Factory<PartialUserSignUpPresenter> {
  private final PartialUserSignUpModule module;

  /**
   * Read once per get, so a provider that builds anew yields a fresh interactor for each
   * presenter.
   */
  private final Provider<PartialSignUpInteractor> partialSignUpInteractorProvider;

  private final Provider<UserManagerRepository> userManagerRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AuthenticationConfigurationInteractor> authenticationConfigurationInteractorProvider;

  private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

  private PartialSignUpPresenterFactory(PartialUserSignUpModule module,
      Provider<PartialSignUpInteractor> partialSignUpInteractorProvider,
      Provider<UserManagerRepository> userManagerRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthenticationConfigurationInteractor> authenticationConfigurationInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.partialSignUpInteractorProvider = partialSignUpInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  @Override
  public PartialUserSignUpPresenter get() {
    // Arguments follow the order providePartialSignUpPresenter declares: interactor, user manager,
    // analytics, authentication configuration, dispatchers. All five types differ, so a swapped
    // provider would not compile.
    return module.providePartialSignUpPresenter(partialSignUpInteractorProvider.get(),
        userManagerRepositoryProvider.get(), analyticsRepositoryProvider.get(),
        authenticationConfigurationInteractorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Takes the providers in the same order as the private constructor and only stores them; no
   * provider is read until get.
   */
  public static PartialSignUpPresenterFactory create(PartialUserSignUpModule module,
      Provider<PartialSignUpInteractor> partialSignUpInteractorProvider,
      Provider<UserManagerRepository> userManagerRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AuthenticationConfigurationInteractor> authenticationConfigurationInteractorProvider,
      Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
    return new PartialSignUpPresenterFactory(module, partialSignUpInteractorProvider,
        userManagerRepositoryProvider, analyticsRepositoryProvider,
        authenticationConfigurationInteractorProvider, coroutineDispatchersProvider);
  }
}
