/*
 * Models team settings errors, with ConnectivityError as its only case.
 */
package com.callevik.features.developersettings.ui.team.contract

sealed class TeamSettingsError {
    object ConnectivityError : TeamSettingsError()
}
