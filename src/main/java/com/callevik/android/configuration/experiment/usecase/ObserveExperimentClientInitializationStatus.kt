package com.callevik.android.configuration.experiment.usecase

import com.callevik.android.configuration.SdkStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * UseCase to collect information about the status of the SDK Initialization
 */
interface ObserveExperimentClientInitializationStatus {
    /**
     * As a StateFlow, it always holds the latest SDK status, and new collectors get it at once.
     */
    operator fun invoke(): StateFlow<SdkStatus>
}
