/*
 * Turns price, issue-detail and subscription data into the purchase flow's view models. It builds
 * a PurchaseInfo for bundles, single issues and subscriptions, a PriceDisplay with formatted
 * amounts, and an OrderResultView after an order completes. Tax text is built through the injected
 * ResourcesRepository, and money strings through formatPrice. The mapper keeps no state besides
 * the repository, so its methods can be called in any order. mapToOrderResultView reads back the
 * issue or subscription views that the two PurchaseInfo mappers fill in.
 */
package app.purchase.mapping

import com.cottage.life.R

import com.reader.baseapplication.common.data.network.model.dto.PurchaseOrder
import app.core.reader.kiosk.ui.common.format.formatPrice
import app.core.reader.kiosk.ui.issue.purchase.PurchaseProductType.BundlePurchaseType
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import app.core.reader.kiosk.ui.issue.purchase.PurchaseProductType.IssuePurchaseType
import app.core.reader.kiosk.ui.issue.purchase.IssuePurchaseView
import app.core.reader.kiosk.ui.issue.purchase.OrderResultView
import app.core.reader.kiosk.ui.issue.purchase.Price
import app.core.reader.kiosk.ui.issue.purchase.PriceDisplay
import app.core.reader.kiosk.ui.issue.purchase.PurchaseInfo
import app.core.reader.kiosk.ui.issue.purchase.PurchaseOptions
import app.core.reader.kiosk.ui.issue.purchase.SubscriptionPurchaseInfo
import app.core.reader.kiosk.ui.issue.purchase.PurchaseProductType.SubscriptionPurchaseType
import app.core.reader.kiosk.ui.issue.purchase.SubscriptionPurchaseView
import app.core.data.resources.domain.repository.ResourcesRepository

import javax.inject.Inject

class PurchaseInfoMapper @Inject constructor(private val resourcesRepository: ResourcesRepository){

    /**
     * Converts a fractional tax rate to a percentage before formatting. For example, 0.25 becomes
     * 25.0 and uses the whole-number string, while 0.125 becomes 12.5 and uses the decimal string.
     * A null taxRate returns null, so no VAT description is shown.
     */
    private fun getTaxRate(price: Price): String? {
        return price.taxRate?.toDouble()?.times(100)?.let { taxRate ->
            // Whole percentages use the format without decimals
            val taxRateString = if (taxRate % 1 == 0.0) {
                R.string.purchase_payment_summary_vat_with_tax
            } else {
                R.string.purchase_payment_summary_vat_with_tax_decimals
            }
            resourcesRepository.formatString(taxRateString, taxRate)
        }
    }

    /**
     * Bundle purchases carry only product and price data, with no issue or publication ids. The
     * coupon is taken from the price, and the free-trial flag goes into the options.
     */
    fun mapFromBundlePurchaseInfo(price: Price, isFreeTrial: Boolean) =
            PurchaseInfo(
                    productType = BundlePurchaseType,
                    productId = price.productId,
                    price = price,
                    purchaseOptions = PurchaseOptions().also {
                        it.coupon = price.coupon
                        it.freeTrial = isFreeTrial
                    })

    /**
     * Returns null when the issue has no productView, so an issue without a product yields no
     * purchase info.
     */
    fun mapFromIssuePurchaseInfo(issueDetailView: IssueDetailView): PurchaseInfo? =
            issueDetailView.productView?.let { product ->
                PurchaseInfo(
                        productType = IssuePurchaseType,
                        productId = product.id,
                        issueId = issueDetailView.issueId,
                        issueLegacyId = issueDetailView.issueLegacyId,
                        publicationId = issueDetailView.publicationId,
                        publicationName = issueDetailView.publicationName,
                        price = issueDetailView.price,
                        issuePurchaseView = IssuePurchaseView().also {
                            it.coverImage = issueDetailView.coverImage
                            it.issueName = issueDetailView.issueName
                        })
            }

    /**
     * Either flag switches both the due and the total amounts to their after-coupon values.
     * Without either flag, the plain display prices are used.
     */
    fun mapFromPurchasePriceInfo(price: Price, applyCoupon: Boolean = false, applyDiscount: Boolean = false): PriceDisplay {

        val vatInclusionDescription = getTaxRate(price)

        val (priceDue, priceTotal) = if (applyCoupon || applyDiscount) {
            Pair(price.displayPriceAfterCoupon, price.taxInclusiveDisplayPriceAfterCoupon)

        } else {
            Pair(price.displayPrice, price.taxInclusiveDisplayPrice)
        }

        val priceLocal = priceDue.toDouble()
        val priceLocalWithVat = priceTotal.toDouble()
        // VAT is not read from the price but derived as the difference. For example, a due amount
        // of 10.00 and a tax-inclusive total of 12.00 give a VAT of 2.00.
        val priceVat = priceLocalWithVat - priceLocal
        val currencyCode = price.currencyCode ?: ""

        return PriceDisplay(
                priceDisplay = formatPrice(currencyCode, priceLocal),
                vatDisplay = formatPrice(currencyCode, priceVat),
                priceWithVatDisplay = formatPrice(currencyCode, priceLocalWithVat),
                vatInclusionDescription = vatInclusionDescription)
    }

    /**
     * Returns null when subscriptionInfo or its product is null. The price comes from the
     * subscription, not from the issue detail.
     */
    fun mapFromSubscriptionPurchaseInfo(issueDetailView: IssueDetailView, subscriptionInfo: SubscriptionPurchaseInfo?, campaignCode: String? = null): PurchaseInfo? {
        return subscriptionInfo?.product?.let { product ->
            PurchaseInfo(
                    productType = SubscriptionPurchaseType,
                    productId = product.id,
                    issueId = issueDetailView.issueId,
                    issueLegacyId = issueDetailView.issueLegacyId,
                    publicationId = issueDetailView.publicationId,
                    publicationName = issueDetailView.publicationName,
                    price = subscriptionInfo.price,
                    subscriptionPurchaseView = SubscriptionPurchaseView(subscriptionInfo).also {
                        // Only the coupon on the subscription price is checked. For a type-3
                        // coupon with amountOne 12.0 the issue count is 12, since toInt truncates
                        // any fraction. Otherwise the product's credits are used.
                        val coupon = subscriptionInfo.price.coupon
                        // A coupon of type 3 sets the number of issues to its amount
                        it.numberOfIssues = if (coupon != null && coupon.type == 3) coupon.amountOne.toInt() else product.credits
                        it.latestIssueId = issueDetailView.latestIssueId
                        it.latestIssueCover = issueDetailView.latestIssueCover
                        it.latestIssueName = issueDetailView.latestIssueName
                        it.frequency = issueDetailView.frequency
                        it.campaignCode = campaignCode
                    })
        }
    }

    fun mapToOrderResultView(order: PurchaseOrder, daysRemaining: Int, purchaseInfo: PurchaseInfo?, isIssuePurchase: Boolean): OrderResultView {
        var coverImage: String
        var issueName: String
        var issueId: Int
        // The flag picks the source of the cover, name and id. An issue purchase reads the
        // purchased issue, while a subscription reads the latest issue stored on its view. A null
        // purchaseInfo, or a missing view, leaves 0 and empty strings.
        if (isIssuePurchase) {
            issueId = purchaseInfo?.issueId ?: 0
            coverImage = purchaseInfo?.issuePurchaseView?.coverImage ?: ""
            issueName = purchaseInfo?.issuePurchaseView?.issueName ?: ""
        } else {
            issueId = purchaseInfo?.subscriptionPurchaseView?.latestIssueId ?: 0
            coverImage = purchaseInfo?.subscriptionPurchaseView?.latestIssueCover ?: ""
            issueName = purchaseInfo?.subscriptionPurchaseView?.latestIssueName ?: ""
        }

        return OrderResultView(
                isSingleIssuePurchase = isIssuePurchase,
                publicationId = purchaseInfo?.publicationId ?: 0,
                latestIssueId = issueId,
                latestIssueLegacyId = purchaseInfo?.issueLegacyId ?: 0,
                publicationName = purchaseInfo?.publicationName ?: "",
                latestIssueName = issueName,
                latestIssueCover = coverImage,
                daysRemaining = daysRemaining,
                total = order.total.toDouble(),
                currency = order.currency.code)
    }
}
