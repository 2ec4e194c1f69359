/*
 * Promotion kinds, made Parcelable so a value can ride in a Bundle.
 */
package com.reader.baseapplication.common.presentation.issue.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PromoType : Parcelable { NONE, FREE_TRIAL, COUPON }
