/*
 * Renders the rebranded event detail screen for one state, reading the fragment's current preload,
 * modal, secondary-content and event values and passing fragment-bound callback objects back into
 * it. The rebrandingContent extension is the entry point that builds this holder and invokes it.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.Composable

/**
 * Composable content showing the rebranded event detail screen for a state.
 */
internal class RebrandingStateContentLambda(
    private val newState: RebrandingDetailScreenState,
    private val fragment: EventDetailFragment,
) {
    @Composable
    fun invoke() {
        // Fragment values are read each time this composable runs, and the callback objects are
        // new instances on every run.
        EventDetailRebrandingScreen(
            state = newState,
            hasPreloadedVideo = fragment.getPreloadedInfo().hasPreloadedVideo,
            isModalVisible = fragment.isModalVisible(),
            onModalVisibilityChanged = ModalVisibilityLambda(fragment),
            secondaryScreenContent = fragment.getSecondaryScreenContent(),
            onSecondaryScreenContentChanged = SecondaryScreenContentLambda(fragment),
            listingTraces = fragment.listingTraces,
            onBackPressed = BackPressedLambda(fragment),
            onFaqIndexOutOfRange = FaqIndexOutOfRangeLambda(fragment),
            metricsViewModel = fragment.metricsViewModel,
            eventId = fragment.getEventId(),
        )
    }
}

/**
 * The fragment's screen content for this state: the rebranded event detail screen.
 */
@Composable
internal fun RebrandingDetailScreenState.rebrandingContent(fragment: EventDetailFragment) =
    RebrandingStateContentLambda(this, fragment).invoke()
