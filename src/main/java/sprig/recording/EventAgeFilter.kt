/*
 * Predicate that is true for events older than the cutoff currentTime minus olderThan; with 10000
 * and 3000, it matches timestamps below 7000.
 */
package sprig.recording

import sprig.replay.Recording

internal class EventAgeFilter(
    private val currentTime: Long,
    private val olderThan: Long
) : (Recording.RecordedEvent) -> Boolean {
    override fun invoke(event: Recording.RecordedEvent): Boolean {
        val expiration = currentTime - olderThan
        return event.timestamp < expiration
    }
}
