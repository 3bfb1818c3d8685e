/*
 * Reducer that sets isLoading to false and keeps everything else, including the feed and error
 * flag.
 */
package com.callevik.android.features.truefeed.presentation

import com.callevik.android.features.truefeed.presentation.contract.TrueFeedState

internal object WeekendBucketEnrollmentReducer : (TrueFeedState) -> TrueFeedState {
    override fun invoke(state: TrueFeedState): TrueFeedState {
        return state.copy(isLoading = false)
    }
}
