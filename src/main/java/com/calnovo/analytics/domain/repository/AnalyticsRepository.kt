/*
 * Sends a named analytics event with properties whose values may be null.
 */
package com.calnovo.analytics.domain.repository

interface AnalyticsRepository {
    fun trackEvent(name: String, properties: Map<String, Any?>)
}
