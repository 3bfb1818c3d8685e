/*
 * Single-method callback for taps on a nightlife banner; being a fun interface, it can be passed
 * as a lambda.
 */
package com.callevik.android.features.truefeed.presentation.listener

import com.callevik.nightlifebanner.domain.model.NightlifeBannerDeepLink

/**
 *  Listener for nightlife banner clicks.
 */
fun interface NightlifeBannerListener {
    fun onNightlifeBannerClicked(url: NightlifeBannerDeepLink)
}
