package com.callevik.android.features.eventdetails.presentation.views

/**
 * The bar moves between these two states as the page scrolls or the bottom sheet opens.
 */
internal enum class ConversionBarState {
    /**
     * Classic state.
     * As the bar was already visible and then consumed by the bottom sheet, it hides.
     */
    COLLAPSED,
    /**
     * As soon as the scroll is passed 'some px' the bar weight changes to have more title space and
     * maybe more content (cta). It grows from top.
     */
    EXPANDED
}
