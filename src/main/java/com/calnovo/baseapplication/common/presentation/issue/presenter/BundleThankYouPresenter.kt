/*
 * Handles the bundle thank-you screen's two actions: going home through the Navigator and sending
 * a bundle_purchase analytics event.
 */
package com.calnovo.baseapplication.common.presentation.issue.presenter

import com.calnovo.analytics.domain.repository.AnalyticsRepository
import com.reader.baseapplication.common.presentation.issue.model.OrderResultView
import com.reader.baseapplication.common.presentation.issue.model.PromoType
import com.reader.baseapplication.navigation.Navigator
import javax.inject.Inject

class BundleThankYouPresenter @Inject constructor(
        private val navigator: Navigator,
        private val analyticsRepository: AnalyticsRepository) {

    fun goToHome() = navigator.navigateToHome()

    /**
     * Sends the order's publication id, total, currency code and trial flag together with the
     * promotion type; a null promoType is passed through as a null property value.
     */
    fun trackBundlePurchase(result: OrderResultView, promoType: PromoType?) =
            analyticsRepository.trackEvent("bundle_purchase", mapOf(
                    "publication_id" to result.publicationId,
                    "total" to result.total,
                    "currency" to result.currencyCode,
                    "trial" to result.isTrial,
                    "promo_type" to promoType))
}
