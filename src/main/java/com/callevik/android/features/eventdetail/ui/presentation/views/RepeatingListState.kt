/*
 * Models the repeating-sessions list as either a Loading placeholder or Content holding session
 * cards, a load-more state and a load-more callback.
 */
package com.callevik.android.features.eventdetail.ui.presentation.views

import com.callevik.android.features.eventdetail.ui.presentation.EventSessionState
import com.callevik.android.features.eventdetail.ui.presentation.EventSessionUiSubState
import com.callevik.android.ui.Placeholder

sealed class RepeatingListState {

    /**
     * loadSessionState defaults to EventSessionState.Loading when the caller omits it.
     */
    public class Content(
        public val loadSessionState: EventSessionUiSubState = EventSessionState.Loading,
        public val repeatingCardState: List<RepeatingEventSession>,
        public val onLoadMore: () -> Unit,
    ) : RepeatingListState()

    /**
     * Implements Placeholder as well, unlike Content.
     */
    public object Loading : RepeatingListState(), Placeholder
}
