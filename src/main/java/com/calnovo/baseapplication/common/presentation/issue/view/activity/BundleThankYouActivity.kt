/*
 * A thank-you screen shown after a bundle purchase. onCreate injects the presenter, inflates the
 * layout, makes the explore button go home through the presenter, and fills the welcome and ready
 * messages with the application name. Purchase tracking then runs from the intent extras, only on
 * first creation and only when both order extras are present.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.cottage.life.R
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.core.di.component.DaggerBundleThankYouComponent
import com.calnovo.baseapplication.common.presentation.core.di.module.BundleThankYouModule
import com.reader.baseapplication.common.presentation.issue.model.OrderResultView
import com.reader.baseapplication.common.presentation.issue.model.PromoType
import com.calnovo.baseapplication.common.presentation.issue.presenter.BundleThankYouPresenter
import com.calnovo.baseapplication.common.presentation.issue.presenter.BundleThankYouView
import javax.inject.Inject

class BundleThankYouActivity : BaseActivity(), BundleThankYouView {
    @Inject
    lateinit var presenter: BundleThankYouPresenter

    /**
     * Fills the lateinit presenter; it must run before any code that touches presenter.
     */
    override fun initializeInjector() {
        DaggerBundleThankYouComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .bundleThankYouModule(BundleThankYouModule(this))
                .build()
                .inject(this)
    }

    /**
     * Inflates the layout; it must run before setViewsListener and setInitialData, which look up
     * views in it.
     */
    private fun getViews() {
        setContentView(R.layout.activity_bundle_thank_you)
    }

    private fun setViewsListener() {
        val button = findViewById<Button>(R.id.ty_explore_button)
        // The presenter handles navigation, so this screen holds no routing logic.
        button.setOnClickListener { presenter.goToHome() }
    }

    private fun setInitialData() {
        val welcomeMessage = findViewById<TextView>(
                R.id.tv_welcome_message
        )
        // Each message formats the application name into its string resource; the safe call skips
        // a view that is absent from the layout.
        welcomeMessage?.text = getString(R.string.yeah, getString(R.string.application_name))

        val readyMessage = findViewById<TextView>(
                R.id.tv_ready_message
        )
        readyMessage?.text = getString(R.string.aycr_ready_message, getString(R.string.application_name))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order matters: inject, inflate, then wire and fill the views, because each step
        // needs the previous one.
        super.onCreate(savedInstanceState)
        // Inject dependencies
        initializeInjector()
        getViews()
        setViewsListener()
        setInitialData()

        // Track purchase
        val args = intent.extras
        // Purchase tracking runs only when both extras are present, and not again when the screen
        // is recreated. The order result must be non-null (!! throws otherwise), while the promo
        // type may be null.
        if (args != null && savedInstanceState == null) {
            if (args.containsKey("EXTRA_ORDER_RESULT_VIEW")) {
                if (args.containsKey("EXTRA_ORDER_PROMO_TYPE")) {
                    val result = args.getParcelable<OrderResultView>(
                            "EXTRA_ORDER_RESULT_VIEW"
                    )!!
                    val promoType = args.getParcelable<PromoType>(
                            "EXTRA_ORDER_PROMO_TYPE"
                    )
                    // promoType may be null here; only the order result is required.
                    presenter.trackBundlePurchase(result, promoType)
                }
            }
        }
    }
}
