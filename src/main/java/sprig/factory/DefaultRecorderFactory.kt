/*
 * Default RecorderFactory that builds a new ScreenRecorder from each ReplayRequest passed in.
 */
package sprig.factory

import com.userleap.internal.data.ReplayRequest
import sprig.replay.Recording
import sprig.recording.ScreenRecorder

internal class DefaultRecorderFactory : RecorderFactory {
    override fun createRecorder(replayRequest: ReplayRequest): Recording =
        ScreenRecorder(replayRequest)
}
