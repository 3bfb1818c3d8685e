/*
 * Turns an out-of-range FAQ lookup into a tracked error tagged Feature.Listings, carrying the
 * index values for diagnosis.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.analytics.develytics.Error
import com.callevik.android.language.core.feature.Feature

/**
 * Reports an out-of-range FAQ index to develytics.
 */
internal class FaqIndexOutOfRangeLambda(
    private val fragment: EventDetailFragment,
) : (Int, Int, Int) -> Unit {
    override fun invoke(
        originalIndex: Int,
        faqCount: Int,
        totalCards: Int,
    ) {
        // The RuntimeException is only built, never thrown, so invoking this just records the
        // error; originalIndex=5, faqCount=3, totalCards=4 would appear verbatim in the message.
        fragment.develytics.trackError(
            Error.Unknown(
                "FAQ_INDEX_OUT_OF_RANGE",
                Feature.Listings,
                "FAQ index out of range: originalIndex=$originalIndex, faqCount=$faqCount, totalCards=$totalCards",
                RuntimeException("FAQ Index Out of Range"),
            ),
        )
    }
}
