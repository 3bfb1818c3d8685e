/*
 * Models developer settings errors, with ConnectivityError as its only case.
 */
package com.callevik.features.developersettings.ui.developer.contract

sealed class DeveloperSettingsError {
    data object ConnectivityError : DeveloperSettingsError()
}
