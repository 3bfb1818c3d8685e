/*
 * Reducer that clears the error flag to false and leaves the feed and every other field unchanged.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object InitFlagDisabledReducer : (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(error = false)
    }
}
