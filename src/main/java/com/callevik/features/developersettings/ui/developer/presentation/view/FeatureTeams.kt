/*
 * Renders a full-width clickable row with a star icon on a circular tinted background, followed by
 * the given team text in bold. Tapping anywhere on the row calls the callback. FeatureTeams places
 * the two private pieces in order, icon then text, and holds no state of its own.
 */
package com.callevik.features.developersettings.ui.developer.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import com.callevik.android.features.developersettings.ui.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300

/**
 * Resolved through painterResource when the icon is drawn, so it must be a drawable resource id.
 */
private val IC_FEATURE_TEAMS = R.drawable.ic_star_fill_48dp

@Composable
public fun FeatureTeams(
    featureTeams: String,
    onTeamSelectorClicked: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onTeamSelectorClicked)
            .padding(12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StartIconTeam()
        TextTeam(featureTeams)
    }
}

@Composable
private fun StartIconTeam() {
    Icon(
        painter = painterResource(IC_FEATURE_TEAMS),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(48.dp)
            .clip(CircleShape)
            .background(color = EBTheme.colors.ui300)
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
