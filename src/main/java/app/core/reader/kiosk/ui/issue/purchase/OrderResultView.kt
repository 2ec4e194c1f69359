/*
 * Holds a completed order's outcome: the publication and latest-issue details, the days remaining,
 * and the total charged in its currency.
 */
package app.core.reader.kiosk.ui.issue.purchase

data class OrderResultView(
        val isSingleIssuePurchase: Boolean,
        val publicationId: Int,
        val latestIssueId: Int,
        val latestIssueLegacyId: Int,
        val publicationName: String,
        val latestIssueName: String,
        val latestIssueCover: String,
        val daysRemaining: Int,
        val total: Double,
        val currency: String)
