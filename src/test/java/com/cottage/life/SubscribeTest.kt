/*
 * Robolectric tests of the subscribe button on the start-reading screen and of the error dialogs
 * around it. Each test opens the screen through the TestSupport helpers and lets the billing stub
 * and the in-memory backend answer. It then checks the dialog, the started activity or the
 * entitlement that results. Whether the app counts as installed from Google Play decides the path:
 * without it a tap opens the purchase summary, and with it a tap launches the billing flow. The
 * billing stub never completes a purchase itself, so the tests pass purchases and billing results
 * straight to the activity's onPurchasesUpdated.
 */
package com.cottage.life

import android.app.Activity
import android.content.Intent
import app.core.reader.kiosk.ui.issue.purchase.PurchaseInfo
import app.core.reader.kiosk.ui.issue.purchase.PurchaseProductType
import app.core.reader.kiosk.ui.issue.purchase.summary.PurchaseSummaryActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calnovo.baseapplication.common.presentation.issue.view.activity.AycrStartReadingActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity
import com.reader.baseapplication.common.presentation.issue.model.AycrView
import com.reader.baseapplication.common.presentation.issue.model.OrderResultView
import com.reader.baseapplication.common.presentation.issue.model.PromoType
import com.reader.baseapplication.common.presentation.util.error.MobileDataNotAllowedException
import com.reader.baseapplication.common.presentation.util.error.NetworkErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    /**
     * Reads the message of the most recent alert dialog Robolectric has recorded, or null when
     * none has been created.
     */
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    private fun loadedFromGooglePlay(): AycrStartReadingActivity {
        // Records the Play Store package as this app's installer, so the screen takes its Google
        // Play path; a non-empty button text then marks that loading of publication 1 has
        // finished.
        @Suppress("DEPRECATION") app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        return openStartReading("EXTRA_PUBLICATION_ID" to 1).also { activity -> waitUntil { activity.buttonText().isNotEmpty() } }
    }

    /**
     * One-SKU purchase with a fixed purchase time in milliseconds and a fixed token; the list is
     * mutable because the listener's parameter type is MutableList.
     */
    private fun purchase(sku: String) = mutableListOf(Purchase(listOf(sku), 1_700_000_000_000, "token"))

    @Test
    fun outsideGooglePlayATapOpensThePurchaseSummary() {
        // No installer is set here, so the tap does not go through billing; the in-memory backend
        // attaches a coupon only where both its code equals the campaign code and its productId
        // equals the product's.
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 1, "EXTRA_CAMPAIGN_CODE" to "SUMMER")
        waitUntil { activity.buttonText().isNotEmpty() }
        activity.findViewById<android.view.View>(R.id.subscribeButton)!!.performClick()

        // Robolectric takes the started activity off its queue on this read, so it can be read
        // only once.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1007, started.requestCode)
        assertEquals(PurchaseSummaryActivity::class.java.name, started.intent.component!!.className)
        @Suppress("DEPRECATION")
        val info = started.intent.getParcelableExtra<PurchaseInfo>("EXTRA_PRODUCT_PURCHASE")!!
        assertEquals(PurchaseProductType.BundlePurchaseType, info.productType)
        assertEquals(11, info.productId)
        assertEquals("SUMMER", info.purchaseOptions!!.coupon!!.code)
        assertTrue(info.purchaseOptions!!.freeTrial)

        // Results are fed by hand: a cancelled summary must leave the screen open, and only
        // RESULT_OK finishes it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        assertFalse(activity.isFinishing)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromGooglePlayAPurchasePostsTheOrderAndOpensTheThankYouPage() {
        val activity = loadedFromGooglePlay()
        activity.findViewById<android.view.View>(R.id.subscribeButton)!!.performClick()
        waitUntil { dialogMessage() != null }
        // The stub's launchBillingFlow logs this line with the SKU and then reports USER_CANCELED
        // to the listener, which is why the purchase error dialog appears before any purchase.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").any { it.msg == "launchBillingFlow lakeside_trial_monthly" })
        assertEquals("The purchase could not be completed.", dialogMessage())

        // Response code 0 is OK in the stub.
        activity.onPurchasesUpdated(BillingResult(0), purchase("lakeside_trial_monthly"))
        var started: Intent? = null
        // The intent is saved inside the condition because each read removes the started activity
        // from the queue; reading it again afterwards would give the next one or null.
        waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { started = it.intent } != null }
        assertEquals(BundleThankYouActivity::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        val result = started!!.getParcelableExtra<OrderResultView>("EXTRA_ORDER_RESULT_VIEW")!!
        // Total and currency come from the PurchaseOrder the backend builds from the product's
        // tax-inclusive price and currency; postGoogleOrder also adds publication 1 to the
        // entitlements asserted below.
        assertEquals(9.6, result.total, 0.0)
        assertEquals("EUR", result.currencyCode)
        assertEquals(30, result.freeTrialDuration)
        @Suppress("DEPRECATION")
        assertEquals(PromoType.FREE_TRIAL, started!!.getParcelableExtra<PromoType>("EXTRA_ORDER_PROMO_TYPE"))
        assertTrue(app.getApplicationComponent().newsstandsBackendRepository().hasEntitlement(1))

        // Back from the thank-you page, the reloaded screen no longer offers a trial; a tap there does nothing.
        waitUntil { activity.buttonText() == "Subscribe" }
        activity.findViewById<android.view.View>(R.id.subscribeButton)!!.performClick()
        // Null here also relies on the thank-you start having been taken off the queue above.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aBillingDisconnectBeforeTheDetailsShowsTheGenericDialog() {
        val activity = loadedFromGooglePlay()
        // With this shared companion flag set, the stub's startConnection calls
        // onBillingServiceDisconnected instead of onBillingSetupFinished.
        BillingClient.serviceDrops = true
        try {
            activity.findViewById<android.view.View>(R.id.subscribeButton)!!.performClick()
            waitUntil { dialogMessage() != null }
        } finally {
            // Cleared in finally so that even a timed-out wait does not leave later connections
            // dropping.
            BillingClient.serviceDrops = false
        }
        assertEquals("Something went wrong. Please try again.", dialogMessage())
    }

    @Test
    fun anOrderTheBackendRefusesShowsTheBillingErrorOnly() {
        val activity = loadedFromGooglePlay()
        // The backend throws NoSuchElementException for a SKU the publication does not sell,
        // before recording an entitlement, so only the billing error dialog may follow.
        activity.onPurchasesUpdated(BillingResult(0), purchase("unknown_sku"))
        waitUntil { dialogMessage() != null }
        assertEquals("The purchase could not be completed.", dialogMessage())
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertFalse(app.getApplicationComponent().newsstandsBackendRepository().hasEntitlement(1))
    }

    @Test
    fun billingErrorCodesShowTheirDialogs() {
        // Opened with a ready AycrView instead of a publication id; no tap is needed because the
        // results are delivered directly.
        val activity = openStartReading("EXTRA_AYCR_VIEW" to AycrView(false, 0, "€1.00", 1))
        mapOf(7 to "You already own this subscription.",
                4 to "This subscription is not available for purchase.",
                3 to "Google Play billing is not available on this device.").forEach { (code, message) ->
            activity.onPurchasesUpdated(BillingResult(code), null)
            // Each code arrives with null purchases, and the latest dialog must carry the message
            // the map pairs with it.
            assertEquals(message, dialogMessage())
        }
    }

    @Test
    fun networkErrorsAreToldApart() {
        // IOException counts as a network error and IllegalStateException does not;
        // MobileDataNotAllowedException has its own check, which IOException fails.
        assertTrue(NetworkErrors.isNetworkError(IOException()))
        assertFalse(NetworkErrors.isNetworkError(IllegalStateException()))
        assertTrue(NetworkErrors.isMobileDataNotAllowedError(MobileDataNotAllowedException()))
        assertFalse(NetworkErrors.isMobileDataNotAllowedError(IOException()))
    }
}
