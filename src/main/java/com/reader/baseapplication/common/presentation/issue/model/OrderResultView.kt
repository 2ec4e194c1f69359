/*
 * Parcelable outcome of a purchase: the issue and publication it covers, the total in its currency
 * code, and whether a trial applies and for how long.
 */
package com.reader.baseapplication.common.presentation.issue.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderResultView(
        val isTrial: Boolean,
        val publicationId: Int,
        val issueId: Int,
        val issueLegacyId: Int,
        val publicationName: String,
        val issueCoverHiRes: String,
        val issueCoverName: String,
        val total: Double,
        val currencyCode: String,
        val freeTrialDuration: Int) : Parcelable
