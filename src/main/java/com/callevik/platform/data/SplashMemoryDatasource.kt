/*
 * Holds the splash flag in memory; each new instance starts true.
 */
package com.callevik.platform.data

import com.callevik.platform.domain.model.SplashRepository

class SplashMemoryDatasource : SplashRepository {

    override var shouldSplashShow: Boolean = true
}
