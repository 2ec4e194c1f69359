package com.reader.baseapplication.common.data.network.model.billing

/**
 * A Google Play purchase as the backend takes it; transactedDate is the purchase time in
 * milliseconds since the epoch.
 */
data class GooglePurchase(
        val productId: String,
        val transactedDate: Long,
        val token: String)
