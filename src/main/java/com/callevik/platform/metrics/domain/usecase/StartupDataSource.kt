/*
 * Contract for marking startup start and stop, naming the ending feature.
 */
package com.callevik.platform.metrics.domain.usecase

interface StartupDataSource {
    fun start()
    fun stop(endingFeature: String)
}
