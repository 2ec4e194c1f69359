/*
 * Stand-in for the analytics service: logs each event it is given under the tag "Analytics".
 */
package com.calnovo.analytics.data

import android.util.Log
import com.calnovo.analytics.domain.repository.AnalyticsRepository

class LogAnalyticsRepository : AnalyticsRepository {
    override fun trackEvent(name: String, properties: Map<String, Any?>) {
        Log.i("Analytics", "$name $properties")
    }
}
