/*
 * Ends startup timing by forwarding the ending feature string to the data source's stop.
 */
package com.callevik.platform.metrics.domain.usecase.startup

import com.callevik.platform.metrics.domain.usecase.StartupDataSource

class TrackStopStartupTime(private val dataSource: StartupDataSource) {
    operator fun invoke(endingFeature: String) {
        dataSource.stop(endingFeature)
    }
}
