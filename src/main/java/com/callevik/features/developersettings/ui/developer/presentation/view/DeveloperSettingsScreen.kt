/*
 * Renders the developer settings screen from a state value: a full-screen spinner while loading,
 * or a scrolling column of feature team controls and the Statsig stable ID once content is ready.
 * The screen only reads state and forwards the team selector tap to the view model as an event, so
 * any resulting change returns through the state parameter on recomposition. The stable ID row
 * copies the ID to the clipboard and confirms with a toast.
 */
package com.callevik.features.developersettings.ui.developer.presentation.view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.callevik.android.features.developersettings.ui.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.loading.EBLoadingSpinnerWithText
import com.callevik.android.ui.loading.SpinnerSize
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsEvent
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsState
import com.callevik.features.developersettings.ui.developer.contract.DeveloperSettingsUiModel
import com.callevik.features.developersettings.ui.developer.presentation.viewmodel.DeveloperSettingsViewModel
import unnamed.EBBodyMediumText
import unnamed.EBHeadingSmallText

@Composable
public fun DeveloperSettingsScreen(
    state: DeveloperSettingsState,
    viewModel: DeveloperSettingsViewModel
) {
    // Any state other than Loading or Content falls into the empty else branch and draws nothing.
    when (state) {
        DeveloperSettingsState.Loading -> Loading()
        is DeveloperSettingsState.Content -> Content(
            model = state.uiModel,
            onTeamSelectorClicked = {
                viewModel.event(DeveloperSettingsEvent.OnTeamSelectorClicked)
            }
        )
        else -> {}
    }
}

@Composable
private fun Loading() {
    // The spinner fills the whole screen and paints the surface colour, so nothing else shows
    // behind it while loading.
    EBLoadingSpinnerWithText(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.surface),
        spinnerSize = SpinnerSize.LARGE,
        color = EBTheme.colors.ui300,
        loadingText = stringResource(R.string.loading_please_wait)
    )
}

@Composable
private fun StatsigOptions(
    statsigStableId: String,
    modifier: Modifier = Modifier
) {
    // Both locals are read here, during composition, because the onClick lambda runs later outside
    // composition and cannot read composition locals itself.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        EBHeadingSmallText(text = "Statsig Stable ID")
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            EBBodyMediumText(text = statsigStableId, modifier = Modifier)
            // A tap copies exactly the displayed ID string and then shows a long toast in the
            // context captured above.
            IconButton(
                onClick = {
                    clipboardManager.setText(AnnotatedString(statsigStableId))
                    Toast.makeText(
                        context,
                        "Stable id copied!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_copy),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
private fun Content(
    model: DeveloperSettingsUiModel,
    onTeamSelectorClicked: () -> Unit
) {
    // Modifier order matters here: background comes before padding, so it covers the padded area;
    // the horizontal padding sits outside verticalScroll and stays fixed; the 24dp top padding
    // comes after verticalScroll, so it is part of the scrolled content and scrolls away with it.
    Column(
        modifier = Modifier
            .background(EBTheme.colors.background)
            .padding(horizontal = Spacing.normal, vertical = 0.dp)
            .verticalScroll(rememberScrollState())
            .height(IntrinsicSize.Max)
            .padding(top = 24.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.normal),
        horizontalAlignment = Alignment.Start
    ) {
        // The teams and the callback pass straight through, and a selector tap reaches
        // DeveloperSettingsScreen, which sends OnTeamSelectorClicked.
        FeatureTeams(
            featureTeams = model.developerSettings.teams,
            onTeamSelectorClicked = onTeamSelectorClicked
        )
        // Placed below the teams, with the Spacing.normal gap coming from the column's spacedBy
        // arrangement.
        StatsigOptions(model.developerSettings.statsigStableId)
    }
}
