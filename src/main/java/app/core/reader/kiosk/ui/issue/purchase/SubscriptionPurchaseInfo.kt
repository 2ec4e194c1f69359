/*
 * Describes a subscription on sale and the data its purchase screen shows, all as parcelable
 * types.
 */
package app.core.reader.kiosk.ui.issue.purchase

import android.os.Parcelable
import com.reader.baseapplication.common.presentation.issue.model.ProductType
import com.reader.baseapplication.common.presentation.issue.model.PromoType
import kotlinx.parcelize.Parcelize

/**
 * A product on sale. credits is the number of issues (or trial days) it grants, period its billing
 * period in months.
 */
@Parcelize
data class ProductView(val id: Int, val type: ProductType, val credits: Int, val period: Int) : Parcelable

@Parcelize
data class SubscriptionPurchaseInfo(val product: ProductView?, val price: Price) : Parcelable {
    /**
     * A free-trial product wins over a coupon, so a FREE_TRIAL_SUBSCRIPTION product with a coupon
     * gives FREE_TRIAL. When the product is null the first check fails, and only the coupon
     * decides between COUPON and NONE.
     */
    fun promotionType() = when {
        product?.type == ProductType.FREE_TRIAL_SUBSCRIPTION -> PromoType.FREE_TRIAL
        price.coupon != null -> PromoType.COUPON
        else -> PromoType.NONE
    }
}

/**
 * Mutable screen data around a subscription; numberOfIssues starts at 0 and the other fields at
 * null.
 */
@Parcelize
data class SubscriptionPurchaseView(
        val subscriptionInfo: SubscriptionPurchaseInfo,
        var numberOfIssues: Int = 0,
        var latestIssueId: Int? = null,
        var latestIssueCover: String? = null,
        var latestIssueName: String? = null,
        var frequency: String? = null,
        var campaignCode: String? = null) : Parcelable
