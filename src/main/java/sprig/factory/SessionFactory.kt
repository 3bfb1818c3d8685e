/*
 * Builds a RecordingSession from a ReplayRequest; the companion's mutable instance starts as
 * DefaultSessionFactory.
 */
package sprig.factory

import com.userleap.internal.data.ReplayRequest
import sprig.replay.RecordingSession

internal interface SessionFactory {
    fun createSession(replayRequest: ReplayRequest): RecordingSession

    companion object {
        internal var instance: SessionFactory = DefaultSessionFactory()
    }
}
