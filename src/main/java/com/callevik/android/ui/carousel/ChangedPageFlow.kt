/*
 * Wraps a page-pair flow so that collectors receive only the pairs whose previous and current
 * pages differ.
 */
package com.callevik.android.ui.carousel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangedPageFlow(private val source: Flow<Pair<Int, Int>>) : Flow<Pair<Int, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<Int, Int>>) {
        source.collect(ChangedPageCollector(collector))
    }
}
