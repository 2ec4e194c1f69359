/*
 * Drives a screen that offers a subscription for one issue: it loads issue and publication
 * details, works out the reader's subscription state, and renders a loaded, loading, hidden or
 * error state through the view. Callers first supply ids with setIssueData, or a ready issue and
 * state with setIssueAndSubscription, before calling load or onClick. A tap on an Access offer
 * either opens a purchase summary or starts Google Play billing. The billing path runs from
 * getSkuDetails through the view's billing flow to processBillingFlowResponse, then posts the
 * order, verifies the entitlement, refreshes the state and opens the thank-you page.
 */
package app.issue.aycr.presenter

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.reader.baseapplication.common.data.network.model.billing.GooglePurchase
import com.reader.baseapplication.common.data.network.model.dto.PurchaseOrder
import com.reader.baseapplication.common.data.network.model.dto.PurchaseType
import com.reader.baseapplication.common.domain.interactor.AycrStartReadingInteractor
import com.reader.baseapplication.common.domain.interactor.PurchaseInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.NewsstandInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.mapper.IssueMapper
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.ValidatorInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState.Access
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionType
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingContract
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState.ErrorDialog
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState.ErrorState
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState.Hidden
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState.LoadedState
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingState.Loading
import com.reader.baseapplication.common.presentation.issue.contract.AycrStartReadingView
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.BillingUnavailable
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.Generic
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.GenericBillingError
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.ItemAlreadyOwned
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.ItemUnavailable
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.MobileDataNotAllowed
import com.reader.baseapplication.common.presentation.issue.contract.ErrorDialogType.Network
import com.reader.baseapplication.common.presentation.issue.model.AycrView
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import com.reader.baseapplication.common.presentation.issue.model.OrderResultView
import com.reader.baseapplication.common.presentation.issue.model.ProductType
import com.reader.baseapplication.common.presentation.issue.model.PromoType
import app.purchase.mapping.PurchaseInfoMapper
import com.reader.baseapplication.common.presentation.util.error.NetworkErrors
import com.reader.baseapplication.navigation.Navigator
import com.reader.core.navigation.args.NavigationArgs
import com.reader.core.presentation.coroutines.CoroutineDispatchers
import com.reader.core.presentation.presenter.base.BasePresenter
import java.util.Date

/**
 * Every asynchronous step is started through BasePresenter.runTask with the injected dispatchers,
 * so results and errors come back through the onSuccess and onError lambdas given to it, not as
 * return values.
 */
class AycrStartReadingPresenter(
        private val view: AycrStartReadingView,
        private val aycrStartReadingInteractor: AycrStartReadingInteractor,
        private val navigator: Navigator,
        private val newsstandInteractor: NewsstandInteractor,
        private val issueMapper: IssueMapper,
        private val productPurchaseViewMapper: PurchaseInfoMapper,
        private val purchaseInteractor: PurchaseInteractor,
        private val validatorInteractor: ValidatorInteractor,
        private val coroutineDispatchers: CoroutineDispatchers) : BasePresenter(), AycrStartReadingContract {

    /**
     * Set either by getAycrView or by setIssueAndSubscription, and in both paths before or
     * together with subscriptionState. So once subscriptionState is initialized, this field is
     * too, which onClick relies on when it reads this field after checking only the state.
     */
    private lateinit var issueDetailView: IssueDetailView
    /**
     * Filled at most once by getAycrView; after that only setIssueAndSubscription or a successful
     * updatePaymentState replace it, so a plain reload keeps the earlier state.
     */
    private lateinit var subscriptionState: SubscriptionState
    private var campaignCode: String? = null
    /**
     * Stays -1 until setIssueData runs, and load would pass that -1 on to the details request.
     */
    private var publicationId: Int = -1
    private var issueId: Int? = null

    /**
     * Queried on every tap, so the choice between Google billing and the purchase-summary
     * navigation follows the interactor's current answer.
     */
    override fun isGooglePurchase() = aycrStartReadingInteractor.shouldHandleGooglePurchase()

    override fun load() {
        // Loading is shown before the task starts; a load failure renders the full ErrorState
        // rather than one of the error dialogs used by the purchase paths.
        view.render(AycrStartReadingState.Loading)
        runTask(
                { getAycrView() },
                onSuccess = { aycrView -> renderWithAycrView(aycrView) },
                onError = { error -> view.render(ErrorState(error)) },
                coroutineDispatchers = coroutineDispatchers)
    }

    private suspend fun getAycrView(): AycrView {
        // Uses the ids and campaign code stored by setIssueData, and replaces issueDetailView on
        // every load.
        val (issueDto, publicationDto) = newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)
        issueDetailView = issueMapper.mapToIssueDetailView(issueDto, publicationDto)

        // Skips the validation call when a state was handed in or already fetched;
        // updatePaymentState assigns its fresh state before calling load for exactly this reason.
        if (!::subscriptionState.isInitialized) {
            subscriptionState = getSubscriptionState(issueDetailView)
        }

        return aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetailView, subscriptionState)

    }

    private suspend fun getSubscriptionState(issueDetailView: IssueDetailView): SubscriptionState {
        // With no default subscription, the type falls back to UNKNOWN and the campaign id is
        // null, and the validator is still asked for a state.
        var type = issueDetailView.defaultSubscriptionView?.product?.type ?: ProductType.UNKNOWN
        val campaignId = issueDetailView.defaultSubscriptionView?.price?.coupon?.campaignId
        return validatorInteractor.getSubscriptionState(type, issueDetailView.publicationId, issueDetailView.issueId, campaignId)

    }

    override fun renderWithAycrView(aycrView: AycrView) {
        view.render(LoadedState(perks(aycrView), aycrView))
    }

    /**
     * For a free trial, the trial period, price and billing period are passed in to build the perk
     * lines; otherwise the interactor's fixed subscription perk list is used.
     */
    private fun perks(aycrView: AycrView): List<String> =
            if (aycrView.isFreeTrial)
                aycrStartReadingInteractor.freeTrialPerks(aycrView.freeTrialPeriod, aycrView.subscriptionPrice, aycrView.subscriptionPeriod)
            else
                aycrStartReadingInteractor.subscriptionPerks()

    /**
     * Only stores the values; nothing is fetched until load is called.
     */
    override fun setIssueData(publicationId: Int, issueId: Int?, campaignCode: String?) {
        this.publicationId = publicationId
        this.issueId = issueId
        this.campaignCode = campaignCode
    }

    override fun setIssueAndSubscription(issueDetailView: IssueDetailView, subscriptionState: SubscriptionState) {
        this.issueDetailView = issueDetailView
        this.subscriptionState = subscriptionState
    }

    override fun onClick() {
        // Only an Access offer can be taken: before a state is loaded, or with NoAccess, a tap
        // does nothing.
        if (!::subscriptionState.isInitialized) return
        val access = subscriptionState as? Access ?: return
        // The same flag is sent to tracking and to the purchase-info mapper, so both see a trial
        // as a trial.
        val isFreeTrial = access.type == SubscriptionType.FreeTrial
        trackClickAycrAccessBundle(issueDetailView.issueId, issueDetailView.publicationId, issueDetailView.publicationName, isFreeTrial)
        // The non-Google path navigates only when the default subscription has a price; without
        // one, the tap is tracked and nothing else happens.
        if (isGooglePurchase()) handleGoogleSubscription(issueDetailView) else {
            issueDetailView.defaultSubscriptionView?.price?.let {
                val purchaseInfo = productPurchaseViewMapper.mapFromBundlePurchaseInfo(it, isFreeTrial )
                navigator.navigateToAycrPurchaseSummary(
                        NavigationArgs("EXTRA_PRODUCT_PURCHASE" to purchaseInfo)
                )
            }
        }
    }

    /**
     * Always hides the screen first. The mobile-data dialog needs both ids, so when either is
     * null, as from handleGooglePurchase, that error leaves only the Hidden state.
     */
    private fun handleError(error: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        view.render(Hidden)

        if (NetworkErrors.isMobileDataNotAllowedError(error)) {
            if (publicationId != null && issueId != null) {
                view.render(
                        ErrorDialog(
                                errorDialogType = MobileDataNotAllowed,
                                publicationId = publicationId,
                                issueId = issueId
                        )
                )
            }
        } else if (NetworkErrors.isNetworkError(error)) {
            view.render(ErrorDialog(errorDialogType = Network))
        } else {
            view.render(ErrorDialog(errorDialogType = Generic))
        }
    }

    private fun handleGoogleSubscription(issueDetailView: IssueDetailView) {
        // A missing default subscription, price or sku ends the tap silently without any billing
        // request.
        issueDetailView.defaultSubscriptionView?.price?.sku
                ?.let { handleGooglePurchase(it) }
    }

    /**
     * Builds the thank-you page data from the issue plus the server's total and currency. A null
     * cover field becomes an empty string, and isTrial is false regardless of the trial period
     * passed in.
     */
    private fun mapOrderResultViewSubscription(issueDetailView: IssueDetailView, orderResponse: PurchaseOrder,
                                               freeTrialPeriod : Int) =
            OrderResultView(
                    isTrial = false,
                    publicationId = issueDetailView.publicationId,
                    issueId = issueDetailView.issueId,
                    issueLegacyId = issueDetailView.issueLegacyId,
                    publicationName = issueDetailView.publicationName,
                    issueCoverHiRes = issueDetailView.latestIssueName ?: "",
                    issueCoverName = issueDetailView.latestIssueCover ?: "",
                    total = orderResponse.total,
                    currencyCode = orderResponse.currency.code,
                    freeTrialDuration = freeTrialPeriod)

    /**
     * Runs once per purchase reported by billing. The matching subscription view is found by sku
     * with first, which throws NoSuchElementException when no view's sku equals the purchase's
     * productId.
     */
    private fun onGooglePurchaseUpdated(googlePurchase: GooglePurchase, transactedDate: Date) {
        view.render(Loading)
        runTask(
                { sendZenithOrder(transactedDate, googlePurchase) },
                onSuccess = { orderResultsView ->
                    val product = issueDetailView.subscriptionViews.first { it.price.sku == googlePurchase.productId }
                    verifyOrderResponse(orderResultsView, product.promotionType())
                },
                onError = { error ->
                    Log.e(TAG, "Unexpected error in POST order [Google Play flow]", error)
                    view.render(Hidden)

                    when {
                        // Network failures get the network dialog; any other failure while posting
                        // the order shows the generic billing dialog.
                        NetworkErrors.isNetworkError(error) ->
                            view.render(ErrorDialog(errorDialogType = Network))
                        else ->
                            view.render(ErrorDialog(errorDialogType = GenericBillingError))
                    }
                },
                coroutineDispatchers = coroutineDispatchers)

    }

    /**
     * Posts the purchase as a SUBSCRIPTION order for the current issueDetailView, which must
     * already be set by load or setIssueAndSubscription.
     */
    private suspend fun sendZenithOrder(transactedDate: Date, googlePurchase: GooglePurchase): OrderResultView {
        val orderResponse = purchaseInteractor.sendGooglePaymentToZenith(
                transactedDate, googlePurchase, PurchaseType.SUBSCRIPTION, this.issueDetailView)
        // The product's credits serve as the trial length, with 0 when no default product exists.
        val freeTrialPeriod = this.issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        return mapOrderResultViewSubscription(this.issueDetailView, orderResponse,freeTrialPeriod)
    }

    /**
     * Both outcomes end on the thank-you page with the same arguments. Only a verified entitlement
     * first triggers updatePaymentState, so a failed check skips the state refresh.
     */
    private fun verifyOrderResponse(orderResultView: OrderResultView, promotionType: PromoType) {

        runTask(
                { purchaseInteractor.verifyEntitlement(orderResultView.issueId, orderResultView.publicationId) },
                onSuccess = {
                    runTask({ updatePaymentState(issueDetailView) },
                            onSuccess = {
                                view.render(Hidden)
                                navigator.navigateToThankYouPage(NavigationArgs(
                                        "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                                        "EXTRA_ORDER_PROMO_TYPE" to promotionType))
                            },
                            coroutineDispatchers = coroutineDispatchers)
                },
                onError = {
                    view.render(Hidden)
                    navigator.navigateToThankYouPage(NavigationArgs(
                            "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                            "EXTRA_ORDER_PROMO_TYPE" to promotionType))
                },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * Re-validates the subscription after a purchase and stores it. The optional callbacks report
     * the outcome, and isRecreating lets a non-NoAccess result re-run onClick.
     */
    private fun updatePaymentState(
            issueDetailView: IssueDetailView,
            onSuccess: ((SubscriptionState) -> Unit)? = null,
            onError: (() -> Unit)? = null,
            isRecreating: Boolean = false
    ) {
        runTask(
                { getSubscriptionState(issueDetailView) },
                onSuccess = {
                    subscriptionState = it
                    load()
                    if (isRecreating && it !is SubscriptionState.NoAccess) {
                        onClick()
                    }

                    view.render(Hidden)

                    onSuccess?.invoke(it)
                },
                onError = {
                    handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
                    onError?.invoke()
                },
                coroutineDispatchers = coroutineDispatchers
        )
    }

    /**
     * With OK and a null list nothing happens; every other response code goes to the error
     * dialogs.
     */
    override fun processBillingFlowResponse(responseCode: Int, purchases: List<Purchase>?) {
        if (responseCode == BillingResponseCode.OK) {
            purchases?.let { updatedPurchases ->
                val purchaseList = purchaseInteractor.mapToGooglePurchase(updatedPurchases)
                purchaseList.forEach {
                    // The transacted date is converted with toLong and handed to Date, which reads
                    // it as milliseconds since the epoch.
                    onGooglePurchaseUpdated(it, Date(it.transactedDate.toLong()))
                }
            }
        } else {
            processBillingErrorResponse(responseCode)
        }
    }

    /**
     * Each unlisted non-OK code falls through to the generic billing dialog.
     */
    private fun processBillingErrorResponse(responseCode: Int) {
        when(responseCode){
            // ITEM_ALREADY_OWNED
            7 ->
                view.render(ErrorDialog(errorDialogType = ItemAlreadyOwned))
            // ITEM_UNAVAILABLE
            4 ->
                view.render(ErrorDialog(errorDialogType = ItemUnavailable))
            // BILLING_UNAVAILABLE
            3 ->
                view.render(ErrorDialog(errorDialogType = BillingUnavailable))
            else ->
                view.render(ErrorDialog(errorDialogType = GenericBillingError))
        }
    }

    /**
     * On success, the view starts the Play billing flow, whose result arrives later through
     * processBillingFlowResponse.
     */
    private fun handleGooglePurchase(sku : String) {
        runTask({purchaseInteractor.getSkuDetails(sku, PurchaseType.SUBSCRIPTION)},
                onSuccess = {
                    view.launchGoogleBillingFlow(it)
                },
                onError = {
                    when{
                        // Network errors are passed on as they are; any other failure is replaced
                        // by a new Throwable, so handleError will not treat it as a network or
                        // mobile-data error unless NetworkErrors classifies that new Throwable so.
                        NetworkErrors.isNetworkError(it) -> handleError(it)
                        else -> handleError(Throwable("Error while retrieving google billing flow params"))
                    }

                }, coroutineDispatchers = coroutineDispatchers)
    }

    override fun trackScreen() {
        aycrStartReadingInteractor.trackScreen()
    }

    /**
     * Public so onClick and callers can share it; it forwards to the interactor's click tracking
     * unchanged.
     */
    fun trackClickAycrAccessBundle(
            issueId: Int,
            publicationId: Int,
            publicationName: String,
            isFreeTrial: Boolean) =
            aycrStartReadingInteractor.trackClickAycrAccessBundle(
                    issueId, publicationId, publicationName,
                    isFreeTrial)
}
