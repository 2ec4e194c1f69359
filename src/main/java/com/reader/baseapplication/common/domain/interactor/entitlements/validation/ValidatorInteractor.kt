package com.reader.baseapplication.common.domain.interactor.entitlements.validation

import app.core.client.main.domain.gateway.backend.NewsstandsBackendRepository
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionState
import com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription.SubscriptionType
import com.reader.baseapplication.common.presentation.issue.model.ProductType
import javax.inject.Inject

class ValidatorInteractor @Inject constructor(private val backend: NewsstandsBackendRepository) {

    /**
     * NoAccess once the user is entitled to the publication; otherwise the offer is a free trial
     * when the product type gives one, else a paid subscription.
     */
    fun getSubscriptionState(type: ProductType, publicationId: Int, issueId: Int, campaignId: Int?): SubscriptionState = when {
        backend.hasEntitlement(publicationId) -> SubscriptionState.NoAccess
        type == ProductType.FREE_TRIAL_SUBSCRIPTION -> SubscriptionState.Access(SubscriptionType.FreeTrial)
        else -> SubscriptionState.Access(SubscriptionType.Paid)
    }
}
