package com.reader.baseapplication.navigation

import android.app.Activity
import android.content.Intent
import app.core.reader.kiosk.ui.issue.purchase.summary.PurchaseSummaryActivity
import com.calnovo.baseapplication.common.presentation.issue.view.activity.BundleThankYouActivity
import com.reader.core.navigation.args.NavigationArgs

/**
 * Opens the screens that follow the one it was made for; each answers that screen's
 * onActivityResult under its request code.
 */
class Navigator(private val activity: Activity) {
    fun navigateToAycrPurchaseSummary(args: NavigationArgs) = open(PurchaseSummaryActivity::class.java, args, 1007)

    fun navigateToThankYouPage(args: NavigationArgs) = open(BundleThankYouActivity::class.java, args, 1010)

    /**
     * Home lies behind the screens that opened this one: RESULT_OK closes them in turn.
     */
    fun navigateToHome() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private fun open(screen: Class<out Activity>, args: NavigationArgs, requestCode: Int) =
            activity.startActivityForResult(Intent(activity, screen).putExtras(args.toBundle()), requestCode)
}
