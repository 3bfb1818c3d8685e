/*
 * Turns WorkManager status updates for one encoding request into an EncodingOutcome passed to
 * onComplete. A null update is only logged. SUCCEEDED reads the output path from the work's output
 * data and turns it into a file URL, which is sent with the event digest. FAILED and CANCELLED
 * each send a failure. Any other state, such as enqueued, running or blocked, is only logged, so
 * outcomes come only from these three terminal states.
 */
package sprig.recording

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import java.io.File
import sprig.replay.Recording
import sprig.outcome.EncodingOutcome

internal class EncodingWorkObserver(
    private val screenRecorder: ScreenRecorder,
    private val request: OneTimeWorkRequest,
    private val onComplete: (EncodingOutcome) -> Unit,
    private val eventDigest: List<Recording.RecordedEvent>
) : (WorkInfo?) -> Unit {
    override fun invoke(workInfo: WorkInfo?) {
        val errorReporter = screenRecorder.errorReporter
        errorReporter.logDebug("Work status changed: ${workInfo?.state}, ID: ${request.id}")

        // A null WorkInfo delivers no outcome for this update; it is only logged.
        if (workInfo == null) {
            errorReporter.logWarning(
                "WorkInfo is null",
                details = "Work ID: ${request.id}"
            )
            return
        }

        when (workInfo.state) {
            WorkInfo.State.SUCCEEDED -> {
                // The path is read under KEY_OUTPUT_FILE_NAME; if the worker's output data has no
                // string there, the result is null and the failure branch below runs.
                val outputFileName = workInfo.outputData.getString(KEY_OUTPUT_FILE_NAME)
                errorReporter.logDebug("Encoding succeeded with output: $outputFileName")

                if (outputFileName != null) {
                    try {
                        // File.toURI makes the path absolute, so "/data/out/video.mp4" becomes
                        // "file:/data/out/video.mp4".
                        val outputUrl = File(outputFileName).toURI().toURL()
                        onComplete(EncodingOutcome.EncodingSuccess(outputUrl, eventDigest))
                    } catch (e: Exception) {
                        errorReporter.logWarning(
                            "Error creating URL from output path",
                            details = "Path: $outputFileName, Error: ${e.message}",
                            stackTrace = e.stackTraceToString()
                        )
                        onComplete(EncodingOutcome.EncodingFailure(e))
                    }
                } else {
                    errorReporter.logWarning(
                        "Encoding succeeded but output path is null",
                        details = "Work ID: ${request.id}"
                    )
                    // A successful run without a path is still reported as a failure, so a success
                    // outcome always carries a URL.
                    onComplete(EncodingOutcome.EncodingFailure(IllegalStateException("Missing output path")))
                }
            }
            WorkInfo.State.FAILED -> {
                errorReporter.logWarning(
                    "Encoding work failed",
                    details = "Work ID: ${request.id}, Output data: ${workInfo.outputData}"
                )
                onComplete(EncodingOutcome.EncodingFailure(IllegalStateException("Encoding work failed")))
            }
            WorkInfo.State.CANCELLED -> {
                errorReporter.logWarning(
                    "Encoding work was cancelled",
                    details = "Work ID: ${request.id}"
                )
                onComplete(EncodingOutcome.EncodingFailure(IllegalStateException("Encoding work was cancelled")))
            }
            else -> {
                errorReporter.logDebug("Work state: ${workInfo.state} for ID: ${request.id}")
            }
        }
    }

    companion object {
        /**
         * Output-data key that the success branch reads the encoded file's path from.
         */
        private const val KEY_OUTPUT_FILE_NAME = "file name"
    }
}
