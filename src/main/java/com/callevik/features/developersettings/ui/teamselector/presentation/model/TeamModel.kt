package com.callevik.features.developersettings.ui.teamselector.presentation.model

import com.callevik.android.language.core.feature.Team

/**
 * Simple UI model to help render the team data.
 */
data class TeamModel(
    val team: Team,
    val icon: Int,
)
