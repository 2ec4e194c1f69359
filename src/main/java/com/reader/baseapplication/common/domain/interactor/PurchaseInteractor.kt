/*
 * Connects purchases to the newsstand backend and Google Play Billing. It converts Play purchases
 * into GooglePurchase records, posts orders, checks entitlement, and queries product details.
 * getSkuDetails suspends until the billing client answers, and only its first answer counts; the
 * other methods call the backend directly and let its failures propagate.
 */
package com.reader.baseapplication.common.domain.interactor

import android.content.Context
import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.reader.baseapplication.common.data.network.model.billing.GooglePurchase
import com.reader.baseapplication.common.data.network.model.dto.PurchaseOrder
import com.reader.baseapplication.common.data.network.model.dto.PurchaseType
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.suspendCoroutine

class PurchaseInteractor @Inject constructor(
        private val context: Context,
        private val backend: NewsstandsBackendRepository) {

    /**
     * Keeps the list order. Each purchase contributes its first SKU, its purchase time in
     * milliseconds and its token; a purchase with no SKUs makes first throw
     * NoSuchElementException.
     */
    fun mapToGooglePurchase(purchases: List<Purchase>) =
            purchases.map { GooglePurchase(it.skus.first(), it.purchaseTime, it.purchaseToken) }

    /**
     * The order carries the issue view's publication and issue ids plus the GooglePurchase's
     * product id and token; the date sent is the transactedDate argument.
     */
    fun sendGooglePaymentToZenith(transactedDate: Date, googlePurchase: GooglePurchase,
                                  purchaseType: PurchaseType, issueDetailView: IssueDetailView): PurchaseOrder =
            backend.postGoogleOrder(issueDetailView.publicationId, issueDetailView.issueId, purchaseType,
                    googlePurchase.productId, googlePurchase.token, transactedDate)

    /**
     * Only the publication is checked; issueId appears only in the IllegalStateException message
     * that check throws when the backend reports no entitlement.
     */
    fun verifyEntitlement(issueId: Int, publicationId: Int) =
            check(backend.hasEntitlement(publicationId)) { "No entitlement to publication $publicationId, issue $issueId" }

    /**
     * Connects a billing client for the query and ends the connection once it is answered; a
     * disconnect before the answer ends the query with an error.
     */
    suspend fun getSkuDetails(sku: String, purchaseType: PurchaseType): SkuDetails = suspendCoroutine { continuation ->
        var answered = false
        // Resuming a continuation twice throws, so the flag drops every answer after the first,
        // such as a disconnect that arrives after the query has resolved.
        fun answer(result: Result<SkuDetails>) {
            if (answered) return
            answered = true
            continuation.resumeWith(result)
        }
        // build rejects a client without a purchases listener; this client only queries, so
        // purchase updates are ignored.
        val client = BillingClient.newBuilder(context).enablePendingPurchases().setListener { _, _ -> }.build()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    answer(Result.failure(IllegalStateException("Billing setup failed: ${billingResult.responseCode}")))
                    return
                }
                // SUBSCRIPTION is queried as subscription SKUs and ISSUE as in-app products.
                val type = if (purchaseType == PurchaseType.SUBSCRIPTION) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
                val params = SkuDetailsParams.newBuilder().setSkusList(listOf(sku)).setType(type).build()
                client.querySkuDetailsAsync(params) { result, details ->
                    client.endConnection()
                    // Picks the entry that matches the requested SKU. An OK response without that
                    // entry, or a null list, still fails, and the error names the SKU and the
                    // response code.
                    val skuDetails = details?.firstOrNull { it.sku == sku }
                    if (result.responseCode == BillingResponseCode.OK && skuDetails != null) answer(Result.success(skuDetails))
                    else answer(Result.failure(IllegalStateException("No details for $sku: ${result.responseCode}")))
                }
            }

            override fun onBillingServiceDisconnected() =
                    answer(Result.failure(IllegalStateException("Billing service disconnected before answering $sku")))
        })
    }
}
