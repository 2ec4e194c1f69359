package com.reader.baseapplication.common.presentation.issue.model

import android.os.Parcelable
import app.core.reader.kiosk.ui.issue.purchase.Price
import app.core.reader.kiosk.ui.issue.purchase.ProductView
import app.core.reader.kiosk.ui.issue.purchase.SubscriptionPurchaseInfo
import kotlinx.parcelize.Parcelize

/**
 * An issue with its publication and the products that sell them. productView and price sell the
 * single issue; subscriptionViews the publication's subscriptions.
 */
@Parcelize
data class IssueDetailView(
        val publicationId: Int,
        val issueId: Int,
        val issueLegacyId: Int,
        val publicationName: String,
        val issueName: String?,
        val coverImage: String?,
        val latestIssueId: Int,
        val latestIssueName: String?,
        val latestIssueCover: String?,
        val frequency: String?,
        val subscriptionViews: List<SubscriptionPurchaseInfo>,
        val defaultSubscriptionView: SubscriptionPurchaseInfo?,
        val productView: ProductView? = null,
        val price: Price? = null) : Parcelable
