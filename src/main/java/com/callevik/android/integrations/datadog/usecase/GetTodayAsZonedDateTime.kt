package com.callevik.android.integrations.datadog.usecase

import java.time.ZonedDateTime

/**
 * UseCase for getting today's date
 */
class GetTodayAsZonedDateTime {
    /**
     * Uses the system default zone; only the instant matters to callers comparing with isBefore.
     */
    operator fun invoke(): ZonedDateTime {
        return ZonedDateTime.now()
    }
}
