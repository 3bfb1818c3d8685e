/*
 * Starts the flag client, returning a Flow of SdkStatus values to collect.
 */
package com.callevik.android.configuration.featureflag.usecase

import com.callevik.android.configuration.SdkStatus
import kotlinx.coroutines.flow.Flow

interface StartFeatureFlagClient {

    suspend operator fun invoke(): Flow<SdkStatus>
}
