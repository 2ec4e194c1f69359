/*
 * Assigns a presenter to the fragment's lateinit property, which Kotlin exposes as a public Java
 * field; the private constructor keeps the class from being instantiated.
 */
package app.core.client.main.presentation.authentication.view.signup;

public final class PartialUserSignUpFragmentInjector {
  private PartialUserSignUpFragmentInjector() {
  }

  public static void injectInjectedPresenter(PartialUserSignUpFragment instance,
      PartialUserSignUpPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
