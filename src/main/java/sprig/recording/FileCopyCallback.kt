/*
 * Handles the directory produced by a file copy and starts encoding from it. A null directory
 * sends a failure and returns before recording is stopped. Otherwise the global Recorder is
 * stopped as complete, events in the inclusive startTime..stopTime window are picked, and they go
 * with the directory to encodeEvents. Its outcome reaches completionHandler through
 * CompletionOutcomeHandler.
 */
package sprig.recording

import sprig.replay.Recorder
import sprig.outcome.EncodingOutcome
import sprig.processing.RecordingStopReason

internal class FileCopyCallback(
    private val screenRecorder: ScreenRecorder,
    private val startTime: Long,
    private val stopTime: Long,
    private val completionHandler: (EncodingOutcome) -> Unit,
) : (String?) -> Unit {
    override fun invoke(directory: String?) {
        val errorReporter = screenRecorder.errorReporter
        errorReporter.logDebug("fileManager.copyFiles completed with result: $directory")

        directory ?: run {
            errorReporter.logWarning(
                "File copy failed - result is null",
                details = "startTime: $startTime, stopTime: $stopTime"
            )
            completionHandler(EncodingOutcome.EncodingFailure(IllegalStateException("File copy failed")))
            return
        }

        // Runs only after a directory is known; the null path above leaves recording running.
        Recorder.instance.stopRecording(RecordingStopReason.RECORDING_COMPLETE)

        // The window includes both ends: with 1000..2000, events at 1000 and 2000 are kept, and
        // one at 2001 is dropped.
        val eventsToEncode = screenRecorder.events.filter {
            it.timestamp in startTime..stopTime
        }

        errorReporter.logDebug("Filtered events: ${eventsToEncode.size} out of ${screenRecorder.events.size}")

        try {
            screenRecorder.encodeEvents(
                directory,
                eventsToEncode,
                CompletionOutcomeHandler(completionHandler)
            )
        } catch (e: Exception) {
            // Only exceptions thrown synchronously by encodeEvents arrive here; they become a
            // failure outcome.
            errorReporter.logError(
                "Error in encoding process",
                details = "Directory: $directory, Events: ${eventsToEncode.size}, Error: ${e.message}",
                stackTrace = e.stackTraceToString()
            )
            completionHandler(EncodingOutcome.EncodingFailure(e))
        }
    }
}
