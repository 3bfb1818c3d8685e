/*
 * Draws the bar on one Canvas that also handles horizontal drags. While a drag runs, a local scrub
 * position replaces positionMs for drawing, so the bar follows the finger even before the player
 * has seeked. Touch x is turned into a time by its fraction of the width times durationMs, and
 * drawing turns times back into x the same way. When the drag ends or is cancelled, the scrub
 * position returns to null and positionMs takes over again.
 */
package com.callevik.android.ui.video.utils

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A seek bar: the played part, the buffered part and a scrubber. Dragging reports the position
 * under the finger through [scrubbingStartClicked], and [scrubbingStopClicked] when it is let go.
 * With [centeredX] the scrubber's centre sits on the position, otherwise its left edge does.
 */
@Composable
fun TimeBar(
    modifier: Modifier = Modifier,
    durationMs: Long,
    positionMs: Long,
    bufferedPositionMs: Long,
    scrubbingStartClicked: (Long) -> Unit = {},
    scrubbingStopClicked: (Long) -> Unit = {},
    centeredX: Boolean = true,
    playedColor: Color = Color.White,
    bufferedColor: Color = Color(0xCCFFFFFF),
    unplayedColor: Color = Color(0x33FFFFFF),
) {
    // Null whenever no drag is in progress.
    var scrubPositionMs by remember { mutableStateOf<Long?>(null) }
    Canvas(
        modifier = modifier.pointerInput(durationMs) {
            // Example: with a width of 400 and a duration of 60000 ms, x = 100 gives 0.25 and so
            // 15000 ms. A finger beyond either end is clamped to 0 or the full duration. A zero
            // width or a non-positive duration gives 0 rather than a division by zero.
            fun positionAt(x: Float): Long =
                if (size.width == 0 || durationMs <= 0) 0L
                else (durationMs * (x / size.width).coerceIn(0f, 1f)).toLong()
            // Only the end of a drag reports scrubbingStopClicked, with the last position under
            // the finger. A cancelled drag reports nothing.
            detectHorizontalDragGestures(
                onDragStart = { offset ->
                    positionAt(offset.x).let { scrubPositionMs = it; scrubbingStartClicked(it) }
                },
                onDragEnd = {
                    scrubPositionMs?.let(scrubbingStopClicked)
                    scrubPositionMs = null
                },
                onDragCancel = { scrubPositionMs = null },
                onHorizontalDrag = { change, _ -> scrubPositionMs = positionAt(change.position.x) },
            )
        },
    ) {
        val y = size.height / 2
        val stroke = size.height / 2
        // The reverse of positionAt: a time becomes its clamped fraction of the width.
        fun xOf(ms: Long) = if (durationMs <= 0) 0f else size.width * (ms.toFloat() / durationMs).coerceIn(0f, 1f)
        val played = xOf(scrubPositionMs ?: positionMs)
        // The lines are drawn back to front (unplayed across the whole width, then buffered, then
        // played), so each one covers the one before.
        drawLine(unplayedColor, Offset(0f, y), Offset(size.width, y), stroke, StrokeCap.Round)
        drawLine(bufferedColor, Offset(0f, y), Offset(xOf(bufferedPositionMs), y), stroke, StrokeCap.Round)
        drawLine(playedColor, Offset(0f, y), Offset(played, y), stroke, StrokeCap.Round)
        val radius = size.height / 2
        // The radius is half the height, so the scrubber spans the full height. When not centred,
        // it is shifted right by its radius so that its left edge sits on the position.
        drawCircle(playedColor, radius, Offset(if (centeredX) played else played + radius, y))
    }
}
