/*
 * Watches the Play Billing connection lifecycle only through logging. Setup results and
 * disconnects change no state and start no reconnect.
 */
package com.calnovo.baseapplication.common.presentation.issue.view.activity

import android.util.Log
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

private val TAG = BillingSetupListener::class.simpleName

internal class BillingSetupListener : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.e(TAG, "onBillingServiceDisconnected")
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Every response code other than OK gets the same log line, so the failure is not shown to
        // the user here.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            Log.e(TAG, "onBillingSetupFinished billingResult OK")
        } else {
            Log.e(TAG, "onBillingSetupFinished billingResult NOT OK")
        }
    }
}
