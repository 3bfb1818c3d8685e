/*
 * Defines the only event the team settings screen accepts, which is a request to load.
 */
package com.callevik.features.developersettings.ui.team.contract

import com.callevik.android.shared.presentation.Event

sealed class TeamSettingsEvent : Event {
    /** Loads the team settings. */
    object Load : TeamSettingsEvent()
}
