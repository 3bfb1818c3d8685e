/*
 * Models the session section's UI state as three shapes that share one set of fields, so a
 * renderer reads the bar, urgency signals, signal, discount, banner flag and callbacks the same
 * way in every phase. Only Content takes caller-supplied values for all of them.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.urgencySignals.model.UrgencySignalsUI

/**
 * Every field is fixed at construction, and subclasses differ only in what they pass up, so a
 * phase change means building a new instance.
 */
sealed class SessionComponentState(
    val conversionBarState: ConversionBarState,
    val urgencySignalsState: UrgencySignalsUI,
    val signalState: SignalState,
    val discountState: DiscountState,
    val isBannerVisible: Boolean,
    val onShareEventClicked: () -> Unit,
    private val onSessionSelected: () -> Unit,
    val onPreLoadCheckout: () -> Unit
) {
    /**
     * Shared singleton with empty urgency lists, no signal or discount, a hidden banner and no-op
     * callbacks, so taps while loading do nothing.
     */
    data object Loading : SessionComponentState(
        conversionBarState = ConversionBarState.Loading,
        urgencySignalsState = UrgencySignalsUI(emptyList(), emptyList()),
        signalState = SignalState.NoSignal,
        discountState = DiscountState.NoDiscount,
        isBannerVisible = false,
        onShareEventClicked = {},
        onSessionSelected = {},
        onPreLoadCheckout = {}
    )

    /**
     * Lets urgency signals appear early while the conversion bar stays loading and every callback
     * remains a no-op.
     */
    class PreloadContent(urgencySignalsState: UrgencySignalsUI) : SessionComponentState(
        conversionBarState = ConversionBarState.Loading,
        urgencySignalsState = urgencySignalsState,
        signalState = SignalState.NoSignal,
        discountState = DiscountState.NoDiscount,
        isBannerVisible = false,
        onShareEventClicked = {},
        onSessionSelected = {},
        onPreLoadCheckout = {}
    )

    /**
     * Passes each argument straight through; its parameter order puts discount before signal,
     * unlike the parent.
     */
    class Content(
        conversionBarState: ConversionBarState,
        urgencySignalsState: UrgencySignalsUI,
        discountState: DiscountState,
        signalState: SignalState,
        isBannerVisible: Boolean,
        onShareEventClicked: () -> Unit,
        onSessionSelected: () -> Unit,
        onPreLoadCheckout: () -> Unit
    ) : SessionComponentState(
        conversionBarState = conversionBarState,
        urgencySignalsState = urgencySignalsState,
        signalState = signalState,
        discountState = discountState,
        isBannerVisible = isBannerVisible,
        onShareEventClicked = onShareEventClicked,
        onSessionSelected = onSessionSelected,
        onPreLoadCheckout = onPreLoadCheckout
    )
}
