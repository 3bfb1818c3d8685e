/*
 * Default UploaderFactory that builds a new ReplayUploader from each ReplayRequest it receives.
 */
package sprig.factory

import com.userleap.internal.data.ReplayRequest
import sprig.replay.RecordingUploader
import sprig.recording.ReplayUploader

internal class DefaultUploaderFactory : UploaderFactory {
    override fun createUploader(replayRequest: ReplayRequest): RecordingUploader = ReplayUploader(replayRequest)
}
