package app.core.reader.kiosk.ui.issue.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A product's price. Display prices are decimal strings in currencyCode; the after-coupon ones
 * equal the plain ones when there is no coupon. taxRate is a fraction (0.2 for 20 %).
 */
@Parcelize
data class Price(
        val productId: Int,
        val sku: String?,
        val displayPrice: String,
        val taxInclusiveDisplayPrice: String,
        val displayPriceAfterCoupon: String,
        val taxInclusiveDisplayPriceAfterCoupon: String,
        val taxRate: Double?,
        val currencyCode: String?,
        val coupon: Coupon?) : Parcelable

/**
 * A campaign coupon; for type 3, amountOne is a number of issues.
 */
@Parcelize
data class Coupon(
        val code: String,
        val campaignId: Int,
        val type: Int,
        val amountOne: Double) : Parcelable

data class PriceDisplay(
        val priceDisplay: String,
        val vatDisplay: String,
        val priceWithVatDisplay: String,
        val vatInclusionDescription: String?)
