package com.reader.baseapplication.common.domain.interactor.entitlements.validation.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Whether the offer can be taken: Access with the kind of subscription on offer, or NoAccess once
 * the user already holds the publication.
 */
sealed class SubscriptionState : Parcelable {
    @Parcelize
    data class Access(val type: SubscriptionType) : SubscriptionState()

    @Parcelize
    object NoAccess : SubscriptionState()
}

enum class SubscriptionType { FreeTrial, Paid }
