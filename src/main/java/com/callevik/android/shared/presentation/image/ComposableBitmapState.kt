package com.callevik.android.shared.presentation.image

import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnLayout
import androidx.core.view.drawToBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Either a loaded bitmap or nothing, so callers must handle the missing case.
 */
private sealed class ComposableBitmapState {
    object NotAvailable : ComposableBitmapState()

    class Available(val bitmap: Bitmap) : ComposableBitmapState()
}

/**
 * Draws [content] into a bitmap: it is composed in a hidden view added to [view] (so it takes the
 * view's width and theme), drawn once laid out, then removed; [onBitmapReady] runs on [dispatcher].
 */
fun composableToBitmap(
    view: ViewGroup,
    dispatcher: CoroutineDispatcher,
    onBitmapReady: (Bitmap) -> Unit,
    content: @Composable () -> Unit
) {
    var state: ComposableBitmapState = ComposableBitmapState.NotAvailable
    val composeView = ComposeView(view.context).apply {
        alpha = 0f
        setContent(content)
    }
    view.addView(composeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    composeView.doOnLayout {
        composeView.post {
            if (state is ComposableBitmapState.NotAvailable) {
                state = ComposableBitmapState.Available(composeView.drawToBitmap())
                view.removeView(composeView)
                val bitmap = (state as ComposableBitmapState.Available).bitmap
                CoroutineScope(dispatcher).launch { onBitmapReady(bitmap) }
            }
        }
    }
}
