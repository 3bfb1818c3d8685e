package com.callevik.android.shared.presentation.image

import android.graphics.Bitmap

/**
 * Either a loaded bitmap or nothing, so callers must handle the missing case.
 */
private sealed class ComposableBitmapState {
    object NotAvailable : ComposableBitmapState()

    class Available(val bitmap: Bitmap) : ComposableBitmapState()
}
