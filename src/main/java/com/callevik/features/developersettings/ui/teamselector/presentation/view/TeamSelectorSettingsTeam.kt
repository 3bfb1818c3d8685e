/*
 * Renders a vertically scrolling list of team rows. TeamList walks the given models and passes
 * each one's name and icon drawable id to Team. Team builds a clickable full-width row from a
 * circular icon and bold name text. Every row calls the same no-argument onTeamClicked callback.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.features.developersettings.ui.teamselector.presentation.model.TeamModel

@Composable
fun TeamList(
    listTeams: List<TeamModel>,
    onTeamClicked: () -> Unit
) {
    // The top padding is applied after verticalScroll, so it sits inside the scrolled content and
    // scrolls away with the rows. The horizontal padding is applied before it and stays fixed.
    Column(
        modifier = Modifier
            .background(color = EBTheme.colors.background)
            .padding(horizontal = Spacing.normal)
            .verticalScroll(rememberScrollState())
            .height(IntrinsicSize.Max)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.Start
    ) {
        // Rows follow list order. An empty list draws only the background and padding.
        for (team in listTeams) {
            Team(team.team.name, team.icon, onTeamClicked)
        }
    }
}

@Composable
fun Team(
    team: String,
    drawable: Int,
    onTeamClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The clickable modifier comes before the 12dp padding, so the padding is part of
                // the tap area.
                onTeamClicked.invoke()
            }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        StartIconTeam(drawable = drawable)
        TextTeam(team = team)
    }
}

@Composable
private fun StartIconTeam(
    drawable: Int
) {
    // Clipping before the background makes the ui300 fill a 48dp circle. The null
    // contentDescription leaves the row's text as the only spoken label.
    Icon(
        modifier = Modifier
            .padding(end = 8.dp)
            .size(48.dp)
            .clip(shape = CircleShape)
            .background(color = EBTheme.colors.ui300),
        painter = painterResource(id = drawable),
        contentDescription = null
    )
}

@Composable
private fun TextTeam(team: String) {
    Text(
        text = team,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
}
