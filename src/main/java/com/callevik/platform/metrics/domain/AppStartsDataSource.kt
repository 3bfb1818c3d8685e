/*
 * Reads the last stored cold start time and stores a new one.
 */
package com.callevik.platform.metrics.domain

import kotlinx.coroutines.flow.Flow

interface AppStartsDataSource {
    val lastColdStartTimeStamp: Flow<Long>
    suspend fun setLastColdStartTimeStamp(timestamp: Long)
}
