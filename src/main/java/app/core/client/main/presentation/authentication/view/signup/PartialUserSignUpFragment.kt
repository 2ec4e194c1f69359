/*
 * Injects the fragment's presenter when it attaches, using a component built from the
 * application's shared component and a fresh PartialUserSignUpModule.
 */
package app.core.client.main.presentation.authentication.view.signup

import android.app.Fragment
import android.content.Context
import app.core.client.main.presentation.di.dagger.module.PartialUserSignUpModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import signup.di.PartialUserSignUpComponentImpl

@Suppress("DEPRECATION")
class PartialUserSignUpFragment : Fragment() {
    lateinit var injectedPresenter: PartialUserSignUpPresenter

    override fun onAttach(context: Context) {
        // Injection happens only after the superclass call, and reading the lateinit
        // injectedPresenter before it has been assigned throws.
        super.onAttach(context)
        PartialUserSignUpComponentImpl.builder()
                .applicationComponent((context.applicationContext as CalnovoApplication).getApplicationComponent())
                .partialUserSignUpModule(PartialUserSignUpModule())
                .build()
                .inject(this)
    }
}
