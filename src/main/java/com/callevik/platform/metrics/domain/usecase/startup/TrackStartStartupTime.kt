/*
 * Starts startup timing by forwarding each call to the data source's start method.
 */
package com.callevik.platform.metrics.domain.usecase.startup

import com.callevik.platform.metrics.domain.usecase.StartupDataSource

class TrackStartStartupTime(private val dataSource: StartupDataSource) {
    operator fun invoke() {
        dataSource.start()
    }
}
