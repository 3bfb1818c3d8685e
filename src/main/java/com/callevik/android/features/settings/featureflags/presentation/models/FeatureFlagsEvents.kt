/*
 * Sealed set of three events: fetch the flags, set one boolean flag by key, and reset.
 */
package com.callevik.android.features.settings.featureflags.presentation.models

import com.callevik.android.shared.presentation.Event

sealed class FeatureFlagsEvents : Event {
    object Fetch : FeatureFlagsEvents()

    class Set(val key: String, val value: Boolean) : FeatureFlagsEvents()

    object Reset : FeatureFlagsEvents()
}
