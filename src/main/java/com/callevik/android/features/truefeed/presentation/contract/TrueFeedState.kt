package com.callevik.android.features.truefeed.presentation.contract

import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import com.callevik.android.shared.presentation.State

/**
 * State of the whole TrueFeed.
 */
internal data class TrueFeedState(
    val location: TrueFeedUserSelectedLocation,
    val feed: Feed,
    val isExperimentClientAvailable: Boolean,
    val isUserInWeekendBucketVariant: Boolean,
    val isUserInSearchBarVariant: Boolean,
) : State
