package com.callevik.android.configuration.experiment.usecase

/**
 * UseCase for initializing the Experiments client
 */
interface StartExperimentsClient {
    /**
     * Suspends until the experiments client start finishes.
     */
    suspend operator fun invoke()
}
