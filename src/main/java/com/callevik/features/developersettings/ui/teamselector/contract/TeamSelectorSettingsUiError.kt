package com.callevik.features.developersettings.ui.teamselector.contract

/**
 * There would be greater detail here on what went wrong.
 *
 * e.g.
 *
 * invalid document
 * token expired
 * etc...
 */
class TeamSelectorSettingsUiError
