/*
 * Implements the analytics web view repository by passing each web view, with its origins and
 * domain settings, to the Heap wrapper unchanged.
 */
package com.callevik.platform.data

import com.callevik.android.integrations.heap.HeapWrapper
import com.callevik.platform.domain.model.AnalyticsWebViewRepository
import com.callevik.platform.domain.model.HeapWebView
import javax.inject.Inject

class AnalyticsWebViewLocalDataSource @Inject constructor(
    private val heapWrapper: HeapWrapper,
) : AnalyticsWebViewRepository {

    override fun attachWebView(heapWebView: HeapWebView) {
        heapWrapper.attachWebView(heapWebView)
    }
}
