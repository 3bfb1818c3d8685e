/*
 * Pairs the screen's listeners with feature flags kept private inside it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

internal class RebrandingScreenConfiguration(
    val listeners: RebrandingEventDetailListeners,
    private val featureFlags: RebrandingFeatureFlags
)
