/*
 * Reducer that sets the error flag to true without touching the feed or any other state field.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object InitFlagEnabledReducer: (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(error = true)
    }
}
