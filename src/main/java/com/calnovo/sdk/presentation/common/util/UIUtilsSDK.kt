/*
 * Counts a device as a tablet when its smallest width is at least 600 dp.
 */
package com.calnovo.sdk.presentation.common.util

import android.content.Context

object UIUtilsSDK {
    fun isTablet(context: Context) = context.resources.configuration.smallestScreenWidthDp >= 600
}
