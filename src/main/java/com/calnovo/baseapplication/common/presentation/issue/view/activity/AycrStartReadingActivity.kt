/*
 * A subscription offer screen driven by an injected presenter. onCreate reads publication, issue
 * and campaign extras and passes them on, then either renders an AycrView taken from the intent or
 * asks the presenter to load one. The presenter drives the UI through render and
 * launchGoogleBillingFlow. When the presenter reports a Google purchase, a Play Billing client is
 * created, and its purchase results go back to the presenter through onPurchasesUpdated. On
 * tablets the screen is sized as a fixed dialog that closes on an outside touch.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.cottage.life.R
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity
import com.calnovo.baseapplication.common.presentation.core.di.component.DaggerAycrStartReadingComponent
import com.calnovo.baseapplication.common.presentation.core.di.module.AycrStartReadingModule
import com.reader.baseapplication.common.presentation.issue.model.AycrView
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingContract
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingView
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType
import com.calnovo.baseapplication.common.presentation.issue.presenter.adapter.PerksAdapter
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_aycr_start_reading.*
import kotlin.math.roundToInt

class AycrStartReadingActivity : BaseActivity(), AycrStartReadingView,
    PurchasesUpdatedListener {

    @Inject
    lateinit var presenter: AycrStartReadingContract

    /**
     * Starts with no perks; showLoadedView replaces them once data arrives.
     */
    private val adapter: PerksAdapter by lazy { PerksAdapter(emptyList()) }
    /**
     * Only initialized when isGooglePurchase is true. onDestroy checks for that, but
     * launchGoogleBillingFlow reads it directly, so that flow must only be requested on the Google
     * purchase path.
     */
    private lateinit var purchaseBillingClient: BillingClient

    public override fun initializeInjector() {
        DaggerAycrStartReadingComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(getActivityModule())
            .aycrStartReadingModule(AycrStartReadingModule(this))
            .build()
            .inject(this)
    }

    private fun initializePaymentMethods() {
        if (presenter.isGooglePurchase()) {
            // Pending purchases are enabled and this activity receives purchase updates.
            // startConnection returns before setup completes, and BillingSetupListener only logs
            // the outcome.
            val builder = BillingClient.newBuilder(this)
            builder.enablePendingPurchases()
            builder.setListener(this)
            purchaseBillingClient = builder.build()
            purchaseBillingClient.startConnection(BillingSetupListener())
        }
    }

    private fun setupScreenSize() {
        if (UIUtilsSDK.isTablet(this)) {
            // getDimension gives pixels as a float, rounded for setLayout; for example 540.6
            // becomes 541.
            val dialogWidth = resources.getDimension(R.dimen.aycr_dialog_width)
            val dialogHeight = resources.getDimension(R.dimen.aycr_dialog_height)
            window.setLayout(dialogWidth.roundToInt(), dialogHeight.roundToInt())
            setFinishOnTouchOutside(true)
        }
    }

    private fun setupToolbar() {
        aycr_toolbar.setUpWithActivity(this)
        aycr_toolbar.showBackButton(true)
        aycr_toolbar.setToolbarTitle(R.string.issue_profile_aycr_cta)

        // On tablets the screen acts as a dialog, so the back arrow is swapped for a close icon.
        if (UIUtilsSDK.isTablet(this)) {
            aycr_toolbar.setBackButtonIcon(R.drawable.ic_close)
        }
    }

    /**
     * Hidden and loading states leave the screen as it is.
     */
    override fun render(state: AycrStartReadingState) {
        when (state) {
            is AycrStartReadingState.Hidden -> {}
            is AycrStartReadingState.Loading -> {}
            is AycrStartReadingState.LoadedState -> showLoadedView(state.aycrView, state.perks)
            is AycrStartReadingState.ErrorState -> {
                // The stack trace goes to the log and the localized message is shown as a long
                // toast; the screen stays open.
                state.throwable.printStackTrace()
                Toast.makeText(this, state.throwable.localizedMessage, Toast.LENGTH_LONG).show()
            }
            is AycrStartReadingState.ErrorDialog -> showErrorDialog(state.errorDialogType)
        }
    }

    private fun showErrorDialog(type: ErrorDialogType) {
        // Used as an expression, so the when must cover every ErrorDialogType, and a new type will
        // not compile until it has a message.
        val message = when (type) {
            ErrorDialogType.BillingUnavailable -> R.string.aycr_error_billing_unavailable
            ErrorDialogType.Generic -> R.string.aycr_error_generic
            ErrorDialogType.GenericBillingError -> R.string.aycr_error_generic_billing
            ErrorDialogType.ItemAlreadyOwned -> R.string.aycr_error_item_already_owned
            ErrorDialogType.ItemUnavailable -> R.string.aycr_error_item_unavailable
            ErrorDialogType.MobileDataNotAllowed -> R.string.aycr_error_mobile_data_not_allowed
            ErrorDialogType.Network -> R.string.aycr_error_network
        }
        AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    /**
     * The purchase result does not return here; Play Billing reports it through
     * onPurchasesUpdated.
     */
    override fun launchGoogleBillingFlow(skuDetails: SkuDetails) {
        val builder = BillingFlowParams.newBuilder()
        builder.setSkuDetails(skuDetails)

        val flowParams: BillingFlowParams = builder.build()
        purchaseBillingClient.launchBillingFlow(this, flowParams)
    }

    private fun showLoadedView(aycrView: AycrView, perks: List<String>) {
        adapter.updatePerks(perks)

        // A free trial shows the price inside the trial text, while a paid plan shows price per
        // month. For example, a price of "$4.99" with a singular plural reading "Month" gives
        // "$4.99/month".
        if (aycrView.isFreeTrial) {
            subscribeButton.text = getString(R.string.free_aycr_button)
            pricePerMonth.text = getString(R.string.aycr_free_trial_text, aycrView.subscriptionPrice)
        } else {
            subscribeButton.text = getString(R.string.subscribe_aycr_button)
            val months = resources.getQuantityText(R.plurals.months, 1).toString().toLowerCase(
                Locale.getDefault()
            )
            pricePerMonth.text = "${aycrView.subscriptionPrice}/$months"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK under request codes 1007 or 1010 closes this screen, and it then passes
        // RESULT_OK to its own caller; all other results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1007, 1010 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before presenter.trackScreen. setContentView must come before
        // setupToolbar and perksList, which use views from the layout.
        initializeInjector()

        setContentView(R.layout.activity_aycr_start_reading)

        presenter.trackScreen()

        setupScreenSize()
        setupToolbar()

        initializePaymentMethods()

        perksList.adapter = adapter

        // pubId falls back to -1 when the extra is missing. issueId also gets -1 when the extra is
        // missing, but stays a nullable Int and is null only when there is no intent.
        val pubId = intent?.getIntExtra("EXTRA_PUBLICATION_ID", -1) ?: -1
        val issueId = intent?.getIntExtra("EXTRA_ISSUE_ID", -1)
        val campaignCode = intent?.getStringExtra("EXTRA_CAMPAIGN_CODE")
        presenter.setIssueData(pubId, issueId, campaignCode)

        // Issue and subscription state are passed on only when both extras are present; the !!
        // typed reads throw if either value is null or of another type.
        if (intent?.hasExtra("EXTRA_ISSUE_DETAIL") == true) {
            if (intent?.hasExtra("EXTRA_SUBSCRIPTION_STATE") == true) {
                val issue = intent.getParcelableExtra<IssueDetailView>(
                    "EXTRA_ISSUE_DETAIL"
                )!!
                val subscriptionState =
                    intent.getParcelableExtra<SubscriptionState>("EXTRA_SUBSCRIPTION_STATE")!!
                presenter.setIssueAndSubscription(issue, subscriptionState)
            }
        }

        // When the caller already supplies an AycrView, it is rendered without loading; the !!
        // throws if the extra holds null or another type.
        if (intent?.hasExtra("EXTRA_AYCR_VIEW") == true) {
            val aycrView = intent?.getParcelableExtra<AycrView>("EXTRA_AYCR_VIEW")
            presenter.renderWithAycrView(aycrView!!)
        } else {
            presenter.load()
        }

        // The presenter decides what a click does, for example starting the Google billing flow.
        subscribeButton.setOnClickListener {
            presenter.onClick()
        }
    }

    override fun onDestroy() {
        // The client exists only on the Google purchase path, so endConnection runs only when it
        // was built.
        if (::purchaseBillingClient.isInitialized)
            purchaseBillingClient.endConnection()

        super.onDestroy()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // purchases may be null, for example when the flow fails, and it is passed on unchanged
        // with the response code.
        presenter.processBillingFlowResponse(billingResult.responseCode, purchases)
    }
}
