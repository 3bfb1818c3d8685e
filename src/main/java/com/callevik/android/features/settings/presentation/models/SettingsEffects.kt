/*
 * Defines the settings screen's effects, whose single case signals a back press.
 */
package com.callevik.android.features.settings.presentation.models

import com.callevik.android.shared.presentation.Effect

sealed class SettingsEffects : Effect {
    object OnBackPressed : SettingsEffects()
}
