/*
 * Models team selector settings errors, with ConnectivityError as its only case.
 */
package com.callevik.features.developersettings.ui.teamselector.contract

sealed class TeamSelectorSettingsError {
    object ConnectivityError : TeamSelectorSettingsError()
}
