/*
 * Builds the dependencies for the partial sign-up screen and uses them to set the presenter on a
 * PartialUserSignUpFragment. A Builder collects a PartialUserSignUpModule and an
 * ApplicationComponent. The constructor then calls initialize, which wraps application-component
 * getters in small Provider classes and passes them to the module's interactor and presenter
 * factories. The interactor and presenter providers are wrapped in DoubleCheck, so one component
 * instance creates at most one of each. Every inject call on that component hands out the same
 * presenter. Application-level objects are only fetched when a provider's get runs, not when the
 * component is built.
 */
package signup.di;

import app.core.client.main.domain.gateway.backend.AuthenticationBackendRepository;
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository;
import app.core.client.main.domain.interactor.AuthenticationConfigurationInteractor;
import app.core.client.main.domain.interactor.PartialSignUpInteractor;
import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpFragment;
import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpFragmentInjector;
import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpPresenter;
import app.core.client.main.presentation.di.dagger.module.FragmentModule;
import app.core.client.main.presentation.di.dagger.module.PartialSignUpInteractorFactory;
import app.core.client.main.presentation.di.dagger.module.PartialSignUpPresenterFactory;
import app.core.client.main.presentation.di.dagger.module.PartialUserSignUpModule;
import com.reader.core.presentation.coroutines.CoroutineDispatchers;
import app.core.user.manager.domain.repository.UserManagerRepository;
import com.calnovo.analytics.domain.repository.AnalyticsRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that wires the partial sign-up presenter into its fragment,
 * pulling its dependencies from the application component.
 */
public final class PartialUserSignUpComponentImpl implements PartialUserSignUpComponent {
  /**
   * Each get calls the application component again; nothing is cached at this level.
   */
  private Provider<NewsstandsBackendRepository> newsstandsBackendRepositoryProvider;

  private Provider<AuthenticationBackendRepository> authenticationBackendRepositoryProvider;

  /**
   * DoubleCheck memoizes the first result. The presenter factory is given this same wrapped
   * provider, so the presenter works with the interactor held here.
   */
  private Provider<PartialSignUpInteractor> providePartialSignUpInteractorProvider;

  private Provider<UserManagerRepository> userManagerRepositoryProvider;

  private Provider<AnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private Provider<AuthenticationConfigurationInteractor> authenticationConfigurationInteractorProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * The first get builds the presenter through the module's factory; later gets return that same
   * object.
   */
  private Provider<PartialUserSignUpPresenter> providePartialSignUpPresenterProvider;

  public static Builder builder() {
    return new PartialUserSignUpComponentImpl.Builder();
  }

  /**
   * Order matters here. Each factory captures the provider fields as they are at the moment it is
   * created. The application-level providers must therefore be assigned before the factory lines
   * that use them; moving a factory line up would hand it null providers.
   */
  private void initialize(PartialUserSignUpModule partialUserSignUpModuleParam,
                          ApplicationComponent applicationComponent) {
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponent);
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponent);
    this.providePartialSignUpInteractorProvider = DoubleCheck.provider(PartialSignUpInteractorFactory.create(partialUserSignUpModuleParam, newsstandsBackendRepositoryProvider, authenticationBackendRepositoryProvider));
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(applicationComponent);
    this.authenticationConfigurationInteractorProvider = new AuthenticationConfigurationInteractorProvider(applicationComponent);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponent);
    this.providePartialSignUpPresenterProvider = DoubleCheck.provider(PartialSignUpPresenterFactory.create(partialUserSignUpModuleParam, providePartialSignUpInteractorProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, authenticationConfigurationInteractorProvider, provideCoroutineDispatchersProvider));
  }

  private PartialUserSignUpFragment injectPartialUserSignUpFragment(
      PartialUserSignUpFragment instance) {
    // The first call here sets off the whole chain: presenter factory, then interactor factory,
    // then the application component getters. A null returned by any of those getters throws
    // NullPointerException from the checks in the nested providers. A second fragment injected
    // through the same component receives the identical presenter.
    PartialUserSignUpFragmentInjector.injectInjectedPresenter(instance, providePartialSignUpPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PartialUserSignUpFragment fragment) {
    // The helper's return value is dropped because the fragment is changed in place.
    injectPartialUserSignUpFragment(fragment);
  }

  private PartialUserSignUpComponentImpl(PartialUserSignUpModule partialUserSignUpModuleParam,
      ApplicationComponent applicationComponentParam) {
    // The constructor is private, so the only way in is builder().build(), which has already
    // rejected missing arguments.
    initialize(partialUserSignUpModuleParam, applicationComponentParam);
  }

  public static final class Builder {
    private PartialUserSignUpModule partialUserSignUpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder partialUserSignUpModule(
        PartialUserSignUpModule partialUserSignUpModule) {
      // checkNotNull throws NullPointerException at once, so a null module fails at this call
      // rather than inside build.
      this.partialUserSignUpModule = Preconditions.checkNotNull(partialUserSignUpModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument still throws, but the module is not stored and build never reads it.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public PartialUserSignUpComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when its setter was
      // never called. Calling a setter twice just keeps the later value.
      Preconditions.checkBuilderRequirement(partialUserSignUpModule, PartialUserSignUpModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PartialUserSignUpComponentImpl(partialUserSignUpModule, applicationComponent);
    }
  }

  /**
   * Like the other nested providers below, this one holds the application component and delegates
   * to one of its methods on every get. Whether callers share an instance is therefore up to that
   * component.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandsBackendRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandsBackendRepository get() {
      // Turns a null from the application component into a NullPointerException with this message,
      // instead of letting null reach the interactor factory.
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationBackendRepositoryProvider implements Provider<AuthenticationBackendRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthenticationBackendRepository get() {
      // Same check as above; this value feeds only the interactor factory.
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserManagerRepository> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserManagerRepository get() {
      // This and the next three providers feed only the presenter factory. They are read the first
      // time the presenter is built, not when the component is built.
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationConfigurationInteractorProvider implements Provider<AuthenticationConfigurationInteractor> {
    private final ApplicationComponent applicationComponent;

    AuthenticationConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthenticationConfigurationInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationConfigurationInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      // The dispatchers come from the application component's provideCoroutineDispatchers method,
      // so the presenter receives whatever dispatcher set that component supplies.
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
