/*
 * Sealed base type tying team settings effects to the shared Effect contract.
 */
package com.callevik.features.developersettings.ui.team.contract

import com.callevik.android.shared.presentation.Effect

sealed class TeamSettingsEffect : Effect
