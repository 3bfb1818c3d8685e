package com.callevik.shared.log

import com.callevik.legacy.common.analytics.AnalyticsLog

/**
 * An abstract class that describes crash logging strategies
 */
abstract class CrashLogStrategy : AnalyticsLog
