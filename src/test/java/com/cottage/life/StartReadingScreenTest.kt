/*
 * Opens the start-reading screen under Robolectric against the in-memory newsstand backend. It
 * checks the trial and paid offers, the error toast for an unknown publication, views passed in as
 * extras, and the tablet dialog layout. The last test calls NewsstandInteractor, IssueMapper and
 * ValidatorInteractor directly to pin the latest-issue, coupon and entitlement rules.
 */
package com.cottage.life

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.reader.baseapplication.common.data.network.model.dto.PurchaseType
import com.reader.baseapplication.common.domain.interactor.entitlements.NewsstandInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.mapper.IssueMapper
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.ValidatorInteractor
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionType
import com.reader.baseapplication.common.presentation.issue.model.AycrView
import com.reader.baseapplication.common.presentation.issue.model.ProductType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class StartReadingScreenTest {
    /**
     * A getter over the application component, where the backend is a singleton, so an order
     * posted through it is what the validator and the screen see.
     */
    private val backend get() = app.getApplicationComponent().newsstandsBackendRepository()

    @Test
    fun publicationWithTrialShowsTrialOffer() {
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 1)
        waitUntil { activity.buttonText().isNotEmpty() }
        // Publication 1 offers a 30-day trial; its €9.60 monthly price matches the 9.60 that the
        // last test sees with no coupon.
        assertEquals("Start free trial", activity.buttonText())
        assertEquals("Free trial, then €9.60 a month", activity.priceText())
        assertEquals(listOf("Read free for 30 days", "Then €9.60, billed every 1 month(s)", "Cancel at any time"), activity.perks())
        val toolbar = activity.findViewById<ViewGroup>(R.id.aycr_toolbar)!!
        // Toolbar child 0 is the back button, and child 1 is the title.
        assertEquals("Start reading", (toolbar.getChildAt(1) as TextView).text.toString())
        assertEquals("Back", (toolbar.getChildAt(0) as Button).text.toString())
    }

    @Test
    fun publicationWithoutTrialShowsPricePerMonth() {
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 2)
        waitUntil { activity.buttonText().isNotEmpty() }
        // Publication 2 has no trial offer: the button reads Subscribe and the price is per month.
        assertEquals("Subscribe", activity.buttonText())
        assertEquals("CA$10.55/month", activity.priceText())
        assertEquals(listOf("Every new issue as soon as it is out", "The whole archive of back issues", "Cancel at any time"), activity.perks())
    }

    @Test
    fun unknownPublicationShowsErrorToast() {
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 999)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unknown publication 999", ShadowToast.getTextOfLatestToast())
        // With no offer loaded, a tap on the button does nothing.
        activity.findViewById<android.view.View>(R.id.subscribeButton)!!.performClick()
        // Navigator opens follow-on screens with startActivityForResult, which
        // nextStartedActivityForResult would record.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun givenAycrViewIsRenderedWithoutLoading() {
        // Id 999 would fail to load, so no toast after waitUntil shows that a given AycrView is
        // rendered without loading.
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 999, "EXTRA_AYCR_VIEW" to AycrView(false, 0, "€1.00", 1))
        assertEquals("€1.00/month", activity.priceText())
        waitUntil { true }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun givenSubscriptionStateIsUsedInsteadOfTheValidator() {
        // This order entitles the user to publication 1, for which the validator answers NoAccess
        // in the last test. The trial button still appearing shows the given state was used.
        backend.postGoogleOrder(1, 102, PurchaseType.SUBSCRIPTION, "lakeside_trial_monthly", "token", Date())
        val (issue, publication) = NewsstandInteractor(backend).getIssueAndPublicationDetails(1, null, null)
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 1,
                "EXTRA_ISSUE_DETAIL" to IssueMapper().mapToIssueDetailView(issue, publication),
                "EXTRA_SUBSCRIPTION_STATE" to SubscriptionState.Access(SubscriptionType.FreeTrial))
        waitUntil { activity.buttonText().isNotEmpty() }
        assertEquals("Start free trial", activity.buttonText())
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletShowsADialogWithACloseIcon() {
        val activity = openStartReading("EXTRA_PUBLICATION_ID" to 1)
        val width = activity.resources.getDimension(R.dimen.aycr_dialog_width).toInt()
        assertEquals(width, activity.window.attributes.width)
        val back = (activity.findViewById<ViewGroup>(R.id.aycr_toolbar)!!.getChildAt(0) as Button)
        assertEquals("Back", back.text.toString())
        assertEquals(R.drawable.ic_close, shadowOf(back.compoundDrawablesRelative[0]).createdFromResId)
    }

    @Test
    fun issueCouponAndEntitlementRules() {
        val newsstand = NewsstandInteractor(backend)
        // A null or -1 issue id resolves to the latest issue, 102, and an explicit id is fetched
        // as is.
        assertEquals(102, newsstand.getIssueAndPublicationDetails(1, null, null).first.id)
        assertEquals(102, newsstand.getIssueAndPublicationDetails(1, -1, null).first.id)
        assertEquals(101, newsstand.getIssueAndPublicationDetails(1, 101, null).first.id)

        // SUMMER attaches campaign 501's coupon to the default subscription but not to the second
        // one in the list. It gives 4.80 after coupon, against 9.60 under WINTER, which attaches
        // none.
        val (issue, publication) = newsstand.getIssueAndPublicationDetails(1, null, "SUMMER")
        val view = IssueMapper().mapToIssueDetailView(issue, publication)
        assertEquals(501, view.defaultSubscriptionView!!.price.coupon!!.campaignId)
        assertEquals("4.80", view.defaultSubscriptionView!!.price.taxInclusiveDisplayPriceAfterCoupon)
        assertNull(view.subscriptionViews[1].price.coupon)
        val plain = newsstand.getIssueAndPublicationDetails(1, null, "WINTER").let { IssueMapper().mapToIssueDetailView(it.first, it.second) }
        assertNull(plain.defaultSubscriptionView!!.price.coupon)
        assertEquals("9.60", plain.defaultSubscriptionView!!.price.taxInclusiveDisplayPriceAfterCoupon)

        val validator = ValidatorInteractor(backend)
        // The entitlement check comes first: once publication 1 is ordered, even a free-trial
        // product gets NoAccess. Publication 2, never ordered, still gets Paid.
        assertEquals(SubscriptionState.Access(SubscriptionType.FreeTrial), validator.getSubscriptionState(ProductType.FREE_TRIAL_SUBSCRIPTION, 1, 102, null))
        assertEquals(SubscriptionState.Access(SubscriptionType.Paid), validator.getSubscriptionState(ProductType.SUBSCRIPTION, 1, 102, null))
        backend.postGoogleOrder(1, 102, PurchaseType.SUBSCRIPTION, "lakeside_yearly", "token", Date())
        assertEquals(SubscriptionState.NoAccess, validator.getSubscriptionState(ProductType.FREE_TRIAL_SUBSCRIPTION, 1, 102, null))
        assertEquals(SubscriptionState.Access(SubscriptionType.Paid), validator.getSubscriptionState(ProductType.SUBSCRIPTION, 2, 201, null))
    }
}
