/*
 * Holds a single app-wide stream of Shareable items that bridge modules emit into and other code
 * collects.
 */
package com.callevik.attendee.react.bridge.share

import com.callevik.android.features.share.domain.model.Shareable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ShareFlowHolder @Inject constructor() {
    /**
     * With no replay or buffer, emit suspends until every active collector takes the item, and
     * items emitted with no collector are dropped.
     */
    private val _shareFlow = MutableSharedFlow<Shareable>()
    val shareFlow: Flow<Shareable> = _shareFlow

    suspend fun emit(shareable: Shareable) {
        _shareFlow.emit(shareable)
    }
}
