/*
 * Wraps a downstream FlowCollector and forwards only values whose ids contain the given eventId.
 * Each value is cast to SavedState before the check.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

import com.callevik.android.feature.bookmarks.domain.model.SavedState

import kotlinx.coroutines.flow.FlowCollector

/**
 * The type parameter T must be SavedState or a subtype at runtime, because emit casts every value
 * to SavedState.
 */
internal class SavedEventIdFilterCollector<T>(val collector: FlowCollector<T>, val eventId : String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as SavedState).ids.contains(eventId)) {
            collector.emit(value)
        }
    }
}
