package com.callevik.features.developersettings.ui.teamselector.presentation.mapper

import com.callevik.android.features.developersettings.ui.R
import com.callevik.android.language.core.feature.Team
import com.callevik.features.developersettings.ui.teamselector.presentation.model.TeamModel
import com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel.teamIcon

class TeamSelectorSettingsMapper {
    /**
     * For each object [Team] in [Team::class.sealedSubclasses],
     * build a [TeamModel] with its icon from the [teamIcon] map.
     */
    internal fun mapTeamToTeamModel(): List<TeamModel> {
        // Sealed subclasses that are not objects have no objectInstance and are skipped, so only
        // object teams appear in the list.
        return Team::class.sealedSubclasses.mapNotNull {
            val team = it.objectInstance ?: return@mapNotNull null

            // A team missing from teamIcon still appears, using the app logo as its icon.
            TeamModel(
                team,
                teamIcon[team] ?: R.drawable.callevik_logo // Hardcoded fallback.
            )
        }
    }
}
