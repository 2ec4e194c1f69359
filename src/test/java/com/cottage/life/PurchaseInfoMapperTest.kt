/*
 * Pins PurchaseInfoMapper's formatting and mapping against fixed prices and one issue whose latest
 * issue differs from itself, so results show which of the two each field came from. It covers
 * price display with and without VAT and coupon, and single-issue and subscription purchase info.
 * It also covers the order result built from each of these or from none.
 */
package com.cottage.life

import app.core.data.resources.domain.repository.ResourcesRepository
import app.core.reader.kiosk.ui.common.format.formatPrice
import app.core.reader.kiosk.ui.issue.purchase.Coupon
import app.core.reader.kiosk.ui.issue.purchase.IssuePurchaseView
import app.core.reader.kiosk.ui.issue.purchase.Price
import app.core.reader.kiosk.ui.issue.purchase.PriceDisplay
import app.core.reader.kiosk.ui.issue.purchase.ProductView
import app.core.reader.kiosk.ui.issue.purchase.PurchaseInfo
import app.core.reader.kiosk.ui.issue.purchase.PurchaseProductType
import app.core.reader.kiosk.ui.issue.purchase.SubscriptionPurchaseInfo
import app.purchase.mapping.PurchaseInfoMapper
import com.reader.baseapplication.common.data.network.model.dto.CurrencyDto
import com.reader.baseapplication.common.data.network.model.dto.PurchaseOrder
import com.reader.baseapplication.common.presentation.issue.model.IssueDetailView
import com.reader.baseapplication.common.presentation.issue.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchaseInfoMapperTest {
    /**
     * A getter: each use builds a fresh mapper over the app's resources.
     */
    private val mapper get() = PurchaseInfoMapper(ResourcesRepository(app))

    /**
     * Net 10.00 and tax-inclusive 12.00, with after-coupon 5.00 and 6.00; the tax rate and coupon
     * vary between cases.
     */
    private fun price(taxRate: Double?, coupon: Coupon? = null) =
            Price(7, "sku", "10.00", "12.00", "5.00", "6.00", taxRate, "EUR", coupon)

    /**
     * Issue 102 (Summer) of publication 1, whose latest issue is 103 (Autumn); the product view
     * varies between cases.
     */
    private fun issue(productView: ProductView?) = IssueDetailView(1, 102, 9102, "Lakeside Living", "Summer", "cover.jpg", 103,
            "Autumn", "autumn.jpg", "Monthly", emptyList(), null, productView, price(0.2))

    @Test
    fun priceDisplayRules() {
        // The middle figure is the tax inside the price, 12.00 − 10.00 = 2.00, and a rate of 0.2
        // reads as 20%. With a null rate there is no VAT line.
        assertEquals(PriceDisplay("€10.00", "€2.00", "€12.00", "Includes 20% VAT"), mapper.mapFromPurchasePriceInfo(price(0.2)))
        assertEquals("Includes 5.5% VAT", mapper.mapFromPurchasePriceInfo(price(0.055)).vatInclusionDescription)
        assertNull(mapper.mapFromPurchasePriceInfo(price(null)).vatInclusionDescription)
        // applyCoupon switches to the after-coupon pair: 6.00 − 5.00 = 1.00.
        assertEquals(PriceDisplay("€5.00", "€1.00", "€6.00", "Includes 20% VAT"), mapper.mapFromPurchasePriceInfo(price(0.2), applyCoupon = true))
        assertEquals("2.50", formatPrice("", 2.5))
    }

    @Test
    fun purchaseInfoRules() {
        assertNull(mapper.mapFromIssuePurchaseInfo(issue(null)))
        val single = mapper.mapFromIssuePurchaseInfo(issue(ProductView(5, ProductType.ISSUE, 1, 0)))!!
        assertEquals("Summer", single.issuePurchaseView!!.issueName)

        val product = ProductView(8, ProductType.SUBSCRIPTION, 12, 12)
        val issuesCoupon = SubscriptionPurchaseInfo(product, price(0.2, Coupon("SIX", 1, 3, 6.0)))
        // Coupon type 3 sets the issue count to the coupon amount, 6, while type 1 keeps the
        // product's 12. A subscription without a product view maps to null.
        assertEquals(6, mapper.mapFromSubscriptionPurchaseInfo(issue(null), issuesCoupon)!!.subscriptionPurchaseView!!.numberOfIssues)
        val percentCoupon = SubscriptionPurchaseInfo(product, price(0.2, Coupon("HALF", 1, 1, 50.0)))
        assertEquals(12, mapper.mapFromSubscriptionPurchaseInfo(issue(null), percentCoupon)!!.subscriptionPurchaseView!!.numberOfIssues)
        assertNull(mapper.mapFromSubscriptionPurchaseInfo(issue(null), SubscriptionPurchaseInfo(null, price(0.2))))
    }

    @Test
    fun orderResultRules() {
        val order = PurchaseOrder(12.0, CurrencyDto("EUR"))
        val single = PurchaseInfo(PurchaseProductType.IssuePurchaseType, 5, issueId = 102, price = null,
                issuePurchaseView = IssuePurchaseView("cover.jpg", "Summer"))
        // A single-issue order takes its latest issue from the purchase info itself: 102, Summer.
        assertEquals(102, mapper.mapToOrderResultView(order, 0, single, true).latestIssueId)
        assertEquals("Summer", mapper.mapToOrderResultView(order, 0, single, true).latestIssueName)

        val subscription = mapper.mapFromSubscriptionPurchaseInfo(issue(null),
                SubscriptionPurchaseInfo(ProductView(8, ProductType.SUBSCRIPTION, 12, 12), price(0.2)))
        val result = mapper.mapToOrderResultView(order, 30, subscription, false)
        // A subscription order takes the issue detail's latest issue instead: 103.
        assertEquals(103, result.latestIssueId)
        assertEquals("Autumn", result.latestIssueName)
        assertEquals("autumn.jpg", result.latestIssueCover)

        val empty = mapper.mapToOrderResultView(order, 30, null, false)
        // With no purchase info the result falls back to a zero id and an empty name, but it still
        // carries the order total.
        assertEquals(0, empty.publicationId)
        assertEquals("", empty.latestIssueName)
        assertEquals(12.0, empty.total, 0.0)
    }
}
