/*
 * Builds a lazy-list item that renders EventDetail with the selected session index from shared
 * state and a callback that writes new indexes back into that same state, so a change in selection
 * recomposes the item.
 */
package com.callevik.android.features.eventdetails.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref

internal fun EventDetailItem(
    event: EventDetailUiModel,
    selectedSession: UpdatableUiStates,
    titleOutOfBounds: Ref.ObjectRef<(Boolean) -> Unit>,
    selectedSessionIndexState: MutableState<Int>
): @Composable LazyItemScope.() -> Unit = {
    EventDetail(
        event = event,
        selectedSessionIndex = selectedSessionIndexState.value,
        selectedSession = selectedSession,
        titleOutOfBounds = titleOutOfBounds.element,
        onSelectedSessionIndexChanged = remember(selectedSessionIndexState) {
            // Keyed on the state object, this keeps one setter across recompositions until a
            // different state is passed.
            SelectedSessionIndexSetter(selectedSessionIndexState)
        }
    )
}
