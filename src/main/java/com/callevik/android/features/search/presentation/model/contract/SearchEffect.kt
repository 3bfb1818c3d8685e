/*
 * Declares as a sealed hierarchy each side effect search logic can hand to the UI: navigation
 * targets, share and bookmark actions, keyboard focus, and start, stop or abandon signals for a
 * time-to-interact trace.
 */
package com.callevik.android.features.search.presentation.model.contract

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.shared.presentation.Effect
import com.callevik.android.shared.presentation.share.ShareableEvent
import com.callevik.android.ui.cards.models.EventCardModel

/**
 * One-off side effects for the screen to carry out, kept apart from SearchState.
 */
sealed class SearchEffect : Effect {
    /**
     * Objects serve effects that need no data; classes carry the values the screen needs.
     */
    object NavigateToSelectLocationScreen : SearchEffect()
    class NavigateToListingScreen(val eventId: String) : SearchEffect()
    class ShowSharePopUp(val event: ShareableEvent) : SearchEffect()
    class BookmarkClickedEffect(
        val event: EventCardModel,
        val isBookmarked: Boolean,
    ) : SearchEffect()
    object NavigateToDateDetailScreen : SearchEffect()
    object NavigateToFilterDetailScreen : SearchEffect()
    object RequestFocusOnKeyboard : SearchEffect()
    class NavigateToWebViewScreen(val title: String, val url: String) : SearchEffect()
    /**
     * Start, Stop and Abandon each carry a Trace, so one instance can be started and then stopped
     * or abandoned.
     */
    class StartTimeToInteract(val trace: Trace) : SearchEffect()
    class StopTimeToInteract(val trace: Trace) : SearchEffect()
    class AbandonTimeToInteract(val trace: Trace) : SearchEffect()
    /**
     * Stands for no side effect to perform.
     */
    object None : SearchEffect()
}
