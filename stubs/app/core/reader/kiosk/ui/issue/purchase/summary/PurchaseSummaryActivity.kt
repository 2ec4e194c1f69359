/*
 * Stand-in for the purchase summary, where a purchase is paid outside Google Play: it shows the
 * product and price it was handed and answers unpaid (RESULT_CANCELED).
 */
package app.core.reader.kiosk.ui.issue.purchase.summary

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.core.reader.kiosk.ui.issue.purchase.PurchaseInfo

class PurchaseSummaryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        @Suppress("DEPRECATION")
        val purchase = intent.getParcelableExtra<PurchaseInfo>("EXTRA_PRODUCT_PURCHASE")
        setContentView(TextView(this).also {
            it.text = "${purchase?.productType} ${purchase?.productId}: ${purchase?.price?.taxInclusiveDisplayPriceAfterCoupon} ${purchase?.price?.currencyCode}"
        })
    }
}
