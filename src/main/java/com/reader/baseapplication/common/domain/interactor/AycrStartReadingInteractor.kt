/*
 * Prepares the start-reading screen's data: it decides whether Google Play billing applies, maps
 * an issue's default subscription into an AycrView, builds the perk text lists from string
 * resources, and sends analytics events. Price text comes from PurchaseInfoMapper, perk strings
 * from ResourcesRepository, and events go through AnalyticsRepository. It keeps no state of its
 * own.
 */
package com.reader.baseapplication.common.domain.interactor

import android.content.Context
import app.core.data.resources.domain.repository.ResourcesRepository
import app.purchase.mapping.PurchaseInfoMapper
import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.cottage.life.R
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionType
import com.reader.baseapplication.common.presentation.issue.model.AycrView
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import javax.inject.Inject

class AycrStartReadingInteractor @Inject constructor(
        private val context: Context,
        private val resourcesRepository: ResourcesRepository,
        private val purchaseInfoMapper: PurchaseInfoMapper,
        private val analyticsRepository: AnalyticsRepository) {

    /**
     * Google Play handles the purchase when it installed the app.
     */
    @Suppress("DEPRECATION")
    fun shouldHandleGooglePurchase() =
            context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"

    /**
     * The price is the default subscription's tax-inclusive price, after its coupon if it has one.
     */
    fun mapIssueViewToAycrView(issueDetailView: IssueDetailView, subscriptionState: SubscriptionState): AycrView {
        // With no default subscription every field falls back: a trial period of 0, an empty price
        // and a period of 0.
        val subscription = issueDetailView.defaultSubscriptionView
        // isFreeTrial is true only for an Access state whose type is FreeTrial; any other state
        // makes the safe cast null, which gives false.
        return AycrView(
                isFreeTrial = (subscriptionState as? SubscriptionState.Access)?.type == SubscriptionType.FreeTrial,
                freeTrialPeriod = subscription?.product?.credits ?: 0,
                subscriptionPrice = subscription?.price?.let {
                    // Only priceWithVatDisplay is kept from the mapper's PriceDisplay.
                    purchaseInfoMapper.mapFromPurchasePriceInfo(it, applyCoupon = it.coupon != null).priceWithVatDisplay
                } ?: "",
                subscriptionPeriod = subscription?.product?.period ?: 0)
    }

    /**
     * Returns three strings in display order: trial length, price after the trial with its period,
     * then the cancellation note. The arguments fill each resource's placeholders in that order.
     */
    fun freeTrialPerks(freeTrialPeriod: Int, subscriptionPrice: String, subscriptionPeriod: Int) = listOf(
            resourcesRepository.formatString(R.string.aycr_perk_free_trial, freeTrialPeriod),
            resourcesRepository.formatString(R.string.aycr_perk_price_after_trial, subscriptionPrice, subscriptionPeriod),
            resourcesRepository.formatString(R.string.aycr_perk_cancel))

    /**
     * Same shape without a trial: the every-issue, archive and cancellation perks, with the
     * cancellation note last as in freeTrialPerks.
     */
    fun subscriptionPerks() = listOf(
            resourcesRepository.formatString(R.string.aycr_perk_every_issue),
            resourcesRepository.formatString(R.string.aycr_perk_archive),
            resourcesRepository.formatString(R.string.aycr_perk_cancel))

    /**
     * The screen event carries no properties.
     */
    fun trackScreen() = analyticsRepository.trackEvent("aycr_start_reading_screen", emptyMap())

    /**
     * Sends the issue id, publication id and name, and the trial flag under fixed snake_case keys.
     */
    fun trackClickAycrAccessBundle(issueId: Int, publicationId: Int, publicationName: String, isFreeTrial: Boolean) =
            analyticsRepository.trackEvent("aycr_access_bundle_click", mapOf(
                    "issue_id" to issueId,
                    "publication_id" to publicationId,
                    "publication_name" to publicationName,
                    "free_trial" to isFreeTrial))
}
