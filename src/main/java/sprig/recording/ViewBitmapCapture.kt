/*
 * Runnable that captures viewToCapture with ViewCaptureUtils.asBitmap, with privacy applied. It
 * resumes the continuation with the bitmap on success. It resumes with null when the returned
 * Result is a failure or an Exception is thrown, so the waiting coroutine gets a bitmap or null.
 */
package sprig.recording

import android.graphics.Bitmap
import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import sprig.replay.ViewCaptureUtils

internal class ViewBitmapCapture(
    private val viewToCapture: View,
    private val screenRecorder: ScreenRecorder,
    private val continuation: CancellableContinuation<Bitmap?>
) : Runnable {
    override fun run() {
        val errorReporter = screenRecorder.errorReporter
        try {
            // asBitmap returns a Result, so only one of onSuccess or onFailure runs for a capture.
            ViewCaptureUtils.asBitmap(viewToCapture, applyPrivacy = true)
                .onSuccess { bitmap ->
                    errorReporter.logDebug(
                        "Privacy-safe view bitmap captured with redaction",
                        "Size: ${bitmap.width}x${bitmap.height}")
                    continuation.resume(bitmap)
                }
                .onFailure { error ->
                    errorReporter.logWarning(
                        "Failed to create privacy-safe bitmap from view",
                        details = "View: ${viewToCapture.javaClass.simpleName}, Size: ${viewToCapture.width}x${viewToCapture.height}, Error: ${error.message}",
                        stackTrace = error.stackTraceToString()
                    )
                    // On a capture failure the caller receives null, not an exception.
                    continuation.resume(null)
                }
        } catch (e: Exception) {
            // This covers exceptions thrown outside the returned Result; the waiting coroutine
            // still receives null.
            errorReporter.logWarning(
                "Exception in handler.post for captureViewBitmap",
                e.message
            )
            continuation.resume(null)
        }
    }
}
