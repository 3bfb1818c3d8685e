/*
 * Declares a contract for a flow of Location values; implementations decide what it emits.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.features.search.domain.model.location.Location
import kotlinx.coroutines.flow.Flow

interface ObserveUserSelectedLocation {
    operator fun invoke(): Flow<Location>
}
