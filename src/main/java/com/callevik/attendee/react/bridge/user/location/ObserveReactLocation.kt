package com.callevik.attendee.react.bridge.user.location

import kotlinx.coroutines.flow.Flow

/**
 * Allows for observation of the global location state being used by the application.
 * Any updates to the application's location should be observable
 */
interface ObserveReactLocation {
    /**
     * Returns a Flow; each emitted ReactLocation is forwarded to react-native by the event
     * emitter.
     */
    suspend operator fun invoke(): Flow<ReactLocation?>
}
