/*
 * Builds a RecordingUploader from a ReplayRequest; the companion's mutable instance starts as
 * DefaultUploaderFactory, and callers read it there.
 */
package sprig.factory

import com.userleap.internal.data.ReplayRequest
import sprig.replay.RecordingUploader

internal interface UploaderFactory {
    fun createUploader(replayRequest: ReplayRequest): RecordingUploader

    companion object {
        internal var instance: UploaderFactory = DefaultUploaderFactory()
    }
}
