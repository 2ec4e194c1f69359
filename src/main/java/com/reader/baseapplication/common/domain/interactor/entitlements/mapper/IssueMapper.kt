/*
 * Flattens an issue and its publication, as the backend returns them, into one parcelable
 * IssueDetailView for the presentation layer. Issue id, legacy id, name and cover come from the
 * issue. The latest-issue fields, frequency and subscriptions come from the publication, so they
 * stay the same whichever issue was picked. Subscriptions go through
 * mapToSubscriptionPurchaseInfo, once for the list and again for the default.
 */
package com.reader.baseapplication.common.domain.interactor.entitlements.mapper

import app.core.reader.kiosk.ui.issue.purchase.Coupon
import app.core.reader.kiosk.ui.issue.purchase.Price
import app.core.reader.kiosk.ui.issue.purchase.ProductView
import app.core.reader.kiosk.ui.issue.purchase.SubscriptionPurchaseInfo
import com.reader.baseapplication.common.data.network.model.dto.IssueDto
import com.reader.baseapplication.common.data.network.model.dto.PublicationDto
import com.reader.baseapplication.common.data.network.model.dto.SubscriptionDto
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import com.reader.baseapplication.common.presentation.issue.model.ProductType
import javax.inject.Inject

class IssueMapper @Inject constructor() {

    /**
     * productView and price keep their null defaults here, so the view carries no single-issue
     * product. With no subscription flagged isDefault, defaultSubscriptionView is null.
     */
    fun mapToIssueDetailView(issue: IssueDto, publication: PublicationDto): IssueDetailView {
        return IssueDetailView(
                publicationId = publication.id,
                issueId = issue.id,
                issueLegacyId = issue.legacyId,
                publicationName = publication.name,
                issueName = issue.name,
                coverImage = issue.cover,
                latestIssueId = publication.latestIssue.id,
                latestIssueName = publication.latestIssue.name,
                latestIssueCover = publication.latestIssue.cover,
                frequency = publication.frequency,
                subscriptionViews = publication.subscriptions.map(::mapToSubscriptionPurchaseInfo),
                defaultSubscriptionView = publication.subscriptions.firstOrNull { it.isDefault }?.let(::mapToSubscriptionPurchaseInfo))
    }

    /**
     * A coupon replaces the after-coupon prices with its own.
     */
    private fun mapToSubscriptionPurchaseInfo(subscription: SubscriptionDto) = with(subscription) {
        // ProductType.valueOf needs the type string to match a constant name exactly and throws
        // IllegalArgumentException otherwise, which aborts the whole mapping. The tests see a
        // tax-inclusive after-coupon price of 4.80 under the SUMMER campaign. They see 9.60 under
        // WINTER, where no coupon is attached and both fields repeat the base prices.
        SubscriptionPurchaseInfo(
                product = ProductView(productId, ProductType.valueOf(type), credits, period),
                price = Price(
                        productId = productId,
                        sku = sku,
                        displayPrice = price,
                        taxInclusiveDisplayPrice = taxInclusivePrice,
                        displayPriceAfterCoupon = coupon?.price ?: price,
                        taxInclusiveDisplayPriceAfterCoupon = coupon?.taxInclusivePrice ?: taxInclusivePrice,
                        taxRate = taxRate,
                        currencyCode = currency,
                        coupon = coupon?.let { Coupon(it.code, it.campaignId, it.type, it.amountOne) }))
    }
}
