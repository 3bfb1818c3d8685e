/*
 * Default SessionFactory that builds a new DefaultRecordingSession from each ReplayRequest it
 * receives.
 */
package sprig.factory

import com.userleap.internal.data.ReplayRequest
import sprig.replay.RecordingSession
import sprig.recording.DefaultRecordingSession

internal class DefaultSessionFactory : SessionFactory {
    override fun createSession(replayRequest: ReplayRequest): RecordingSession =
        DefaultRecordingSession(replayRequest)
}
