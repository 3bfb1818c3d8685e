/*
 * Contract for handing a prepared web view to the analytics integration.
 */
package com.callevik.platform.domain.model

interface AnalyticsWebViewRepository {
    fun attachWebView(heapWebView: HeapWebView)
}
