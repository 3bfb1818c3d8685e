/*
 * Builds one recorded frame from a screenshot. The screenshot is copied into a mutable bitmap and
 * then recycled. The touch point, the modal bitmaps and the swipe are drawn onto the copy through
 * ScreenRecorder, and the result goes to processBitmap. Next, a RecordingProcessor.RecordingTask
 * for the FRAME surface is run on a new single-thread executor. Every branch counts the latch down
 * before that task is created, so it starts already released. If an exception is thrown first, no
 * task is submitted, and the copy and the modal bitmaps are recycled.
 */
package sprig.recording

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import sprig.replay.Recording
import sprig.processing.RecordingProcessor
import sprig.processing.RecordingSurface

/**
 * Handles privacy-safe screenshot processing
 */
internal class PrivacySafeScreenshotTask(
    private val screenRecorder: ScreenRecorder,
    private val capturedModalBitmaps: List<ScreenRecorder.ModalBitmap>,
    private val capturedBitmap: Bitmap,
    private val touchPoint: Point,
    private val swipe: Recording.SwipeEvent?
) {
    fun run() {
        val errorReporter = screenRecorder.errorReporter
        var composedBitmap: Bitmap? = null
        try {
            val encoder = screenRecorder.recordingProcessor
            val surface = RecordingSurface.FRAME
            val latch = CountDownLatch(1)
            // The timestamp is taken before the copy and drawing, so the frame is dated when
            // processing began.
            val timestamp = System.currentTimeMillis()

            // Compose privacy-safe bitmap
            composedBitmap = capturedBitmap.copy(capturedBitmap.getConfig() ?: Bitmap.Config.ARGB_8888, true)
            // Once copied, the original is no longer needed. The copy is mutable, and it uses
            // ARGB_8888 when the source reports no config.
            screenRecorder.recycleBitmap(capturedBitmap)

            // The modal bitmaps are recycled here because they were never drawn onto a canvas.
            if (composedBitmap == null) {
                errorReporter.logWarning(
                    "Failed to copy bitmap",
                    "bitmap.copy() returned null"
                )
                // Clean up remaining resources
                capturedModalBitmaps.forEach { modalData ->
                    screenRecorder.recycleBitmap(modalData.bitmap)
                }
                latch.countDown()
            } else {
                val canvas = Canvas(composedBitmap)
                screenRecorder.drawTouchPoint(canvas, touchPoint)
                screenRecorder.drawModalBitmaps(canvas, capturedModalBitmaps)
                screenRecorder.drawSwipe(canvas, swipe)

                // Validate bitmap
                if (composedBitmap!!.getWidth() == 0 || composedBitmap!!.getHeight() == 0) {
                    // A bitmap with zero width or height is recycled instead of passed to
                    // processBitmap.
                    errorReporter.logWarning(
                        "Invalid bitmap dimensions",
                        "width=${composedBitmap.getWidth()}, height=${composedBitmap.getHeight()}"
                    )
                    screenRecorder.recycleBitmap(composedBitmap)
                    latch.countDown()
                } else {
                    screenRecorder.processBitmap(composedBitmap)
                    latch.countDown()
                }
            }

            // Submit encoding task to single-threaded executor
            val executor = Executors.newSingleThreadExecutor()
            // A new executor is created for each frame. Calling shutdown right after execute still
            // lets the task run, and then the executor's thread ends.
            val encodingTask = RecordingProcessor.RecordingTask(
                latch, timestamp, encoder, surface
            )
            executor.execute(encodingTask)
            executor.shutdown()
        } catch (e: Exception) {
            // The original screenshot was already recycled after the copy, so only the copy and
            // the modal bitmaps are released here.
            errorReporter.logWarning(
                "Error processing privacy-safe screenshot",
                details = e.message ?: "",
                stackTrace = e.stackTraceToString()
            )
            // Clean up all resources on error
            composedBitmap?.let { screenRecorder.recycleBitmap(it) }
            capturedModalBitmaps.forEach { modalData ->
                screenRecorder.recycleBitmap(modalData.bitmap)
            }
        }
    }
}
