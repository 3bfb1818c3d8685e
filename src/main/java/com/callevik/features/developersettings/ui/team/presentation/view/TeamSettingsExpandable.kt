/*
 * Renders a scrollable developer settings screen with three collapsible sections, for feature
 * flags, experiments and tweaks, each fed from the matching part of the team settings model. Each
 * section keeps its own expanded flag in remembered state, starting collapsed. Tapping its header
 * row flips that flag, which swaps the chevron and adds or removes the section's switch list. The
 * three headers share the same start icon, bold title and end chevron pieces, so the sections
 * differ only in icon, title and list.
 */
package com.callevik.features.developersettings.ui.team.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.callevik.android.features.developersettings.ui.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.features.developersettings.domain.model.team.Experiments
import com.callevik.features.developersettings.domain.model.team.FeatureFlags
import com.callevik.features.developersettings.domain.model.team.Tweaks
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsUiModel

/**
 * Fill behind each section's start icon; it is drawn after the circle clip, so it shows as a disc.
 */
private val COLOR_EXPANDABLE_BACKGROUND = Color.LightGray
/**
 * Chevrons chosen by EndIconExpandable: the down chevron while expanded, the right chevron while
 * collapsed.
 */
private val IC_ARROW_EXPANDED = R.drawable.ic_chevron_down_chunky_48dp
private val IC_ARROW_COLLAPSED = R.drawable.ic_chevron_right_chunky_48dp

@Composable
fun SettingsExpandable(uiModel: TeamSettingsUiModel) {
    // Modifier order matters here: the horizontal padding sits outside the scroll, so content
    // scrolls within the side margins. The 24dp top padding sits inside the scroll, so it scrolls
    // away with the content.
    Column(
        modifier = Modifier
            .background(EBTheme.colors.background)
            .padding(horizontal = Spacing.normal)
            .verticalScroll(rememberScrollState())
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.Start,
    ) {
        FeatureFlagExpandable(uiModel.teamSettings.featureFlags)

        ExperimentsExpandable(uiModel.teamSettings.experiments)

        TweaksExpandable(uiModel.teamSettings.tweaks)
    }
}

@Composable
private fun FeatureFlagExpandable(flags: FeatureFlags) {
    // remember keeps the flag across recompositions only while this section stays composed.
    // Starting at false hides the list on first display.
    var isExpanded by remember { mutableStateOf(false) }
    Column {
        // clickable comes before padding, so the 12dp padding is part of the touch area and the
        // whole padded row toggles the section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StartIconExpandable(drawable = R.drawable.ic_flag_chunky_48dp)
            MiddleTextExpandable(title = flags.title)
            // The Row gives no weights, so the chevron sits right after the title, not at the
            // row's far end.
            EndIconExpandable(isExpanded)
        }
        // list shown only while expanded
        if (isExpanded) {
            Column {
                // The list is passed to SettingsSwitch only while expanded, so collapsing removes
                // it from composition.
                SettingsSwitch(flags.featureFlagsList)
            }
        }
    }
}

@Composable
private fun ExperimentsExpandable(experiments: Experiments) {
    // This state is separate from the other sections, so opening one section leaves the others as
    // they are.
    var isExpanded by remember { mutableStateOf(false) }
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StartIconExpandable(drawable = R.drawable.ic_eye_48dp)
            MiddleTextExpandable(title = experiments.title)
            EndIconExpandable(isExpanded)
        }
        // list shown only while expanded
        if (isExpanded) {
            Column {
                SettingsSwitch(experiments.experimentsList)
            }
        }
    }
}

@Composable
private fun TweaksExpandable(tweaks: Tweaks) {
    var isExpanded by remember { mutableStateOf(false) }
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded = !isExpanded }
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StartIconExpandable(drawable = R.drawable.ic_gear_chunky_48dp)
            MiddleTextExpandable(title = tweaks.title)
            EndIconExpandable(isExpanded)
        }
        // list shown only while expanded
        if (isExpanded) {
            Column {
                SettingsSwitch(tweaks.tweaksList)
            }
        }
    }
}

@Composable
private fun StartIconExpandable(drawable: Int) {
    // A null contentDescription marks the icon as decorative. The 8dp end padding comes before
    // size, so it adds a gap outside the 48dp circle.
    Icon(
        painter = painterResource(id = drawable),
        modifier = Modifier
            .padding(end = 8.dp)
            .size(48.dp)
            .clip(CircleShape)
            .background(color = COLOR_EXPANDABLE_BACKGROUND),
        contentDescription = null,
    )
}

@Composable
private fun MiddleTextExpandable(title: String) {
    Text(
        title,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
    )
}

@Composable
private fun EndIconExpandable(isExpanded: Boolean) {
    // Here padding comes after size, so the 8dp start gap sits inside the 24dp box and leaves the
    // arrow a 16dp by 24dp drawing area.
    Icon(
        painter = painterResource(
            id = if (isExpanded) IC_ARROW_EXPANDED else IC_ARROW_COLLAPSED
        ),
        modifier = Modifier
            .size(24.dp)
            .padding(start = 8.dp),
        contentDescription = null,
    )
}
