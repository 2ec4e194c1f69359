/*
 * Parcelable offer summary; a start-reading screen given one as an extra renders it at once,
 * without loading.
 */
package com.reader.baseapplication.common.presentation.issue.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AycrView(
        val isFreeTrial: Boolean,
        val freeTrialPeriod: Int,
        val subscriptionPrice: String,
        val subscriptionPeriod: Int) : Parcelable
