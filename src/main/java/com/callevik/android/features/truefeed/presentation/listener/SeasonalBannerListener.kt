package com.callevik.android.features.truefeed.presentation.listener

/**
 * Listener for seasonal banner bucket interactions.
 */
interface SeasonalBannerListener {
    /**
     * Called when the seasonal banner bucket is attached to window.
     */
    fun onSeasonalBannerAttachedToWindow(url: String)

    /**
     * Called when the user taps on the seasonal banner bucket.
     */
    fun onSeasonalBannerClicked(url: String)
}
