package com.reader.baseapplication.common.presentation.util.error

import java.io.IOException

/**
 * Tells network failures (IOException) apart; MobileDataNotAllowedException is the one raised when
 * a download would need mobile data that the user has not allowed.
 */
object NetworkErrors {
    fun isNetworkError(error: Throwable) = error is IOException

    fun isMobileDataNotAllowedError(error: Throwable) = error is MobileDataNotAllowedException
}

class MobileDataNotAllowedException : IOException("Mobile data is not allowed")
