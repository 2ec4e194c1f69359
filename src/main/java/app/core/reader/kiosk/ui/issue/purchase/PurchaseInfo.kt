/*
 * Holds the data a purchase needs as Parcelable types, so it can be written into a Parcel and
 * passed between Android components.
 */
package app.core.reader.kiosk.ui.issue.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a purchase is for: the product, its price and, by kind, the issue or subscription it sells.
 */
@Parcelize
data class PurchaseInfo(
        val productType: PurchaseProductType,
        val productId: Int,
        val issueId: Int? = null,
        val issueLegacyId: Int? = null,
        val publicationId: Int? = null,
        val publicationName: String? = null,
        val price: Price?,
        val issuePurchaseView: IssuePurchaseView? = null,
        val subscriptionPurchaseView: SubscriptionPurchaseView? = null,
        val purchaseOptions: PurchaseOptions? = null) : Parcelable

/**
 * Names which of the three kinds of product a PurchaseInfo describes.
 */
enum class PurchaseProductType { BundlePurchaseType, IssuePurchaseType, SubscriptionPurchaseType }

/**
 * Mutable options chosen for a purchase; by default there is no coupon and no free trial.
 */
@Parcelize
data class PurchaseOptions(var coupon: Coupon? = null, var freeTrial: Boolean = false) : Parcelable

/**
 * Cover image and name of the issue on sale; both may stay null.
 */
@Parcelize
data class IssuePurchaseView(var coverImage: String? = null, var issueName: String? = null) : Parcelable
