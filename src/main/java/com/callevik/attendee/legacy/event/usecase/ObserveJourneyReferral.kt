/*
 * Exposes a callable use case whose result is a Flow of nullable strings.
 */
package com.callevik.attendee.legacy.event.usecase

import kotlinx.coroutines.flow.Flow

interface ObserveJourneyReferral {
    operator fun invoke(): Flow<String?>
}
