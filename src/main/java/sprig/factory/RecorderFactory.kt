/*
 * Builds a Recording from a ReplayRequest; the companion's mutable instance starts as
 * DefaultRecorderFactory.
 */
package sprig.factory

import com.userleap.internal.data.ReplayRequest
import sprig.replay.Recording

interface RecorderFactory {
    fun createRecorder(replayRequest: ReplayRequest): Recording

    companion object {
        internal var instance: RecorderFactory = DefaultRecorderFactory()
    }
}
