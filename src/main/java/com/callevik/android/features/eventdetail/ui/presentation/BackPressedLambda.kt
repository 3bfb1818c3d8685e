package com.callevik.android.features.eventdetail.ui.presentation

/**
 * Forwards back presses to the fragment.
 */
internal class BackPressedLambda(
    private val fragment: EventDetailFragment,
) : () -> Unit {
    override fun invoke() {
        // Delegates the back press to the fragment's own back handling.
        fragment.onBackPressed()
    }
}
