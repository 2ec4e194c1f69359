/*
 * Robolectric tests of the thank-you screen shown after a bundle purchase. Each test starts the
 * screen with or without the order result and promo type extras and reads its texts. It also
 * counts the "Analytics" log lines that begin with bundle_purchase. The tests check that a
 * purchase is tracked exactly once, even across a recreation, that nothing is tracked without
 * extras, and that the explore button closes the screen with RESULT_OK.
 */
package com.cottage.life

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity
import com.reader.baseapplication.common.presentation.issue.model.OrderResultView
import com.reader.baseapplication.common.presentation.issue.model.PromoType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ThankYouScreenTest {
    /**
     * Returns the controller rather than the activity, so a test can recreate the screen before
     * reading it.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(BundleThankYouActivity::class.java, intent).setup()

    /**
     * The logging analytics repository writes the event name followed by its properties, so this
     * prefix selects purchase events; the log spans both instances of a recreated screen.
     */
    private fun purchaseEvents() = ShadowLog.getLogsForTag("Analytics").filter { it.msg.startsWith("bundle_purchase") }

    private fun BundleThankYouActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun showsMessagesTracksThePurchaseAndGoesHome() {
        // The tracked event must carry the total 9.6, which the logged properties map prints as
        // total=9.6.
        val result = OrderResultView(false, 1, 102, 9102, "Lakeside Living", "Summer 2026", "covers/102.jpg", 9.6, "EUR", 30)
        // The cast selects the Parcelable overload of putExtra, matching the screen's
        // getParcelableExtra on the reading side.
        val screen = open(Intent(app, BundleThankYouActivity::class.java)
                .putExtra("EXTRA_ORDER_RESULT_VIEW", result)
                .putExtra("EXTRA_ORDER_PROMO_TYPE", PromoType.FREE_TRIAL as android.os.Parcelable))
        // A rotation recreates the screen; the purchase stays tracked once.
        val activity = screen.recreate().get()
        assertEquals("Yeah! Welcome to Kiosk Reader", activity.text(R.id.tv_welcome_message))
        assertEquals("You are ready to read everything in Kiosk Reader.", activity.text(R.id.tv_ready_message))
        assertEquals(1, purchaseEvents().size)
        // The log message doubles as the failure message, so a failing run shows what was tracked.
        assertTrue(purchaseEvents()[0].msg, purchaseEvents()[0].msg.contains("total=9.6"))

        activity.findViewById<android.view.View>(R.id.ty_explore_button)!!.performClick()
        assertTrue(activity.isFinishing)
        // The result code set before finishing is what Robolectric reports here.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun withoutExtrasShowsMessagesAndTracksNothing() {
        val activity = open(Intent(app, BundleThankYouActivity::class.java)).get()
        assertEquals("Yeah! Welcome to Kiosk Reader", activity.text(R.id.tv_welcome_message))
        assertEquals(0, purchaseEvents().size)
    }
}
