package com.callevik.android.features.eventdetail.ui.presentation

/**
 * Forwards secondary screen content changes to the fragment.
 */
internal class SecondaryScreenContentLambda(
    private val fragment: EventDetailFragment,
) : (SecondaryScreenContent) -> Unit {
    override fun invoke(newContent: SecondaryScreenContent) {
        // Stores the new content on the fragment so the next composition passes it back as
        // secondaryScreenContent.
        fragment.setSecondaryScreenContent(newContent)
    }
}
