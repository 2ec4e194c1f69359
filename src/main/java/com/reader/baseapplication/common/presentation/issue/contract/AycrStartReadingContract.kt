/*
 * Declares the start-reading screen's presenter contract, the view it drives and the states that
 * view renders. The presenter side takes a publication to load, a ready AycrView, or an issue with
 * its subscription state, and billing results are passed back into it. The view side renders
 * states and launches the Google Play billing flow for a SkuDetails.
 */
package com.reader.baseapplication.common.presentation.issue.contract

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState
import com.reader.baseapplication.common.presentation.issue.model.AycrView
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView

interface AycrStartReadingContract {
    fun isGooglePurchase(): Boolean
    fun load()
    fun renderWithAycrView(aycrView: AycrView)
    fun setIssueData(publicationId: Int, issueId: Int?, campaignCode: String?)
    fun setIssueAndSubscription(issueDetailView: IssueDetailView, subscriptionState: SubscriptionState)
    fun onClick()
    /**
     * purchases is nullable, as the billing library's purchase callback may deliver no list.
     */
    fun processBillingFlowResponse(responseCode: Int, purchases: List<Purchase>?)
    fun trackScreen()
}

interface AycrStartReadingView {
    fun render(state: AycrStartReadingState)
    fun launchGoogleBillingFlow(skuDetails: SkuDetails)
}

sealed class AycrStartReadingState {
    object Loading : AycrStartReadingState()
    object Hidden : AycrStartReadingState()
    data class LoadedState(val perks: List<String>, val aycrView: AycrView) : AycrStartReadingState()
    data class ErrorState(val throwable: Throwable) : AycrStartReadingState()
    data class ErrorDialog(
            val errorDialogType: ErrorDialogType,
            val publicationId: Int? = null,
            val issueId: Int? = null) : AycrStartReadingState()
}

enum class ErrorDialogType {
    BillingUnavailable, Generic, GenericBillingError, ItemAlreadyOwned, ItemUnavailable, MobileDataNotAllowed, Network
}
