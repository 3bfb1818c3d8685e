package com.callevik.shared.log

import com.callevik.legacy.common.analytics.AnalyticsLog
import com.callevik.legacy.common.utilities.TestUtils
import javax.inject.Inject

/**
 * A [AnalyticsLog] implementation that allows for crash logging
 */
class CrashLog @Inject constructor(
    private val crashLogStrategy: CrashLogStrategy
) : AnalyticsLog {

    /**
     * Messages are dropped whenever either test flag is set, so instrumented and unit test runs
     * never reach the crash logging strategy.
     */
    override fun log(message: String) {
        if (!TestUtils.isRunningTests && !TestUtils.isUnitTest) {
            crashLogStrategy.log(message)
        }
    }

    /**
     * The same test guard applies here; the throwable is passed on unchanged.
     */
    override fun logError(message: String, throwable: Throwable) {
        if (!TestUtils.isRunningTests && !TestUtils.isUnitTest) {
            crashLogStrategy.logError(message, throwable)
        }
    }
}
