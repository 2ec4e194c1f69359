/*
 * Injection entry point that fills a sign-up fragment's dependencies from a built component.
 */
package signup.di;

import app.core.client.main.presentation.authentication.view.signup.PartialUserSignUpFragment;

public interface PartialUserSignUpComponent {
  void inject(PartialUserSignUpFragment fragment);
}
