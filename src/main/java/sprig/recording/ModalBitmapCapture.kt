/*
 * Runnable that captures the views in ActivityTracker.currentModalViews as ModalBitmap entries and
 * resumes the continuation with the list. A view is skipped if it is a detached or not laid out
 * DecorView, is not attached, has zero width or height, or is found redacted. Each remaining view
 * goes through ViewCaptureUtils.asBitmap with privacy applied, and the bitmap is stored with the
 * view's size. An Exception while reading the modals, while handling one view or in the whole loop
 * is logged and does not stop the final resume. The coroutine therefore receives the views
 * captured so far, possibly none.
 */
package sprig.recording

import com.userleap.SprigLoggingLevel
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import sprig.replay.ViewCaptureUtils
import sprig.survey.EventTracker
import sprig.util.ActivityTracker

internal class ModalBitmapCapture(
    private val screenRecorder: ScreenRecorder,
    private val continuation: CancellableContinuation<List<ScreenRecorder.ModalBitmap>>
) : Runnable {
    override fun run() {
        val errorReporter = screenRecorder.errorReporter
        val modalViews = ArrayList<ScreenRecorder.ModalBitmap>()

        try {
            // Get current modal views from ActivityTracker
            val availableModals = try {
                // toList copies the tracker's collection, so the loop walks a fixed snapshot of
                // the modals.
                ActivityTracker.currentModalViews.toList()
            } catch (e: Exception) {
                errorReporter.logWarning(
                    "Failed to get modal views",
                    e.message
                )
                // If the modals cannot be read, the loop runs over nothing and the continuation
                // gets an empty list.
                emptyList()
            }

            for (view in availableModals) {
                try {
                    // Check if this is a DecorView that shouldn't be captured when hidden
                    if (view.javaClass.name == "com.android.internal.policy.DecorView") {
                        // Skip detached or not laid out DecorViews
                        if (!view.isAttachedToWindow || !view.isLaidOut) {
                            // The DecorView is matched by class name string, because its class is
                            // not public API.
                            continue
                        }
                    }

                    // Check if view is ready for visibility APIs
                    val isViewReady = view.isAttachedToWindow && view.width > 0 && view.height > 0

                    // Both sizes must be above zero, so a 1080x0 view is skipped along with a
                    // detached one.
                    if (!isViewReady) {
                        errorReporter.logDebug(
                            "Modal view not ready, skipping",
                            "View: ${view.javaClass.simpleName}"
                        )
                        continue
                    }

                    // Check redaction status
                    val isRedacted = try {
                        ViewCaptureUtils.isRedacted(view)
                    } catch (e: Exception) {
                        errorReporter.logWarning(
                            "Failed to check isRedacted for modal",
                            e.message
                        )
                        true // Assume redacted if check fails (privacy-safe)
                    }

                    // A redacted modal is left out of the list entirely, not stored as a masked
                    // bitmap.
                    if (isRedacted) {
                        errorReporter.logDebug(
                            "Modal view is redacted, skipping",
                            "View: ${view.javaClass.simpleName}"
                        )
                        continue
                    }

                    // Capture bitmap immediately
                    ViewCaptureUtils.asBitmap(view, true)
                        .onSuccess { bitmap ->
                            modalViews.add(
                                ScreenRecorder.ModalBitmap(bitmap, view.width, view.height)
                            )
                            // The stored width and height come from the view's layout size at this
                            // moment, not from the bitmap.
                            errorReporter.logDebug(
                                "Modal bitmap captured",
                                "View: ${view.javaClass.simpleName}, Size: ${view.width}x${view.height}"
                            )
                        }
                        .onFailure { e ->
                            EventTracker.sendVerboseLoggingEvent(
                                "Error capturing modal bitmap: ${view.javaClass.simpleName} - ${e.message}",
                                SprigLoggingLevel.WARNING
                            )
                        }
                } catch (e: Exception) {
                    // A failure here drops only the current view; the loop moves on to the next
                    // modal.
                    errorReporter.logWarning(
                        "Error processing modal view",
                        e.message
                    )
                }
            }
        } catch (e: Exception) {
            errorReporter.logWarning(
                "Error in captureModalBitmaps handler",
                e.message
            )
        }

        // The single resume sits after every try, so the result is delivered whether or not
        // capture errors occurred.
        continuation.resume(modalViews)
    }
}
