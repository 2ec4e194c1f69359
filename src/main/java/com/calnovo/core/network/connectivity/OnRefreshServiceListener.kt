/*
 * Receives connectivity changes: one call when a connection appears and one when it is lost.
 */
package com.calnovo.core.network.connectivity

interface OnRefreshServiceListener {
    fun onConnectionAvailable()
    fun onConnectionLost()
}
