/*
 * Contract for a stream of the user's selected feed location, whose items may be null.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.features.truefeed.domain.model.common.TrueFeedUserSelectedLocation
import kotlinx.coroutines.flow.Flow

interface ObserveUserSelectedLocation {
    operator fun invoke(): Flow<TrueFeedUserSelectedLocation?>
}
