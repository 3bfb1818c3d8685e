/*
 * Renders the team selector from its current state: a full-screen spinner while loading, nothing
 * for errors, and a team list for content. Taps in the list become an onTeamClicked event sent to
 * the view model. The composables keep no state of their own and only reflect the state they are
 * given.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.developersettings.ui.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui300
import com.callevik.android.ui.loading.EBLoadingSpinnerWithText
import com.callevik.android.ui.loading.SpinnerSize
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsEvent
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsState
import com.callevik.features.developersettings.ui.teamselector.contract.TeamSelectorSettingsUiError
import com.callevik.features.developersettings.ui.teamselector.presentation.model.TeamModel
import com.callevik.features.developersettings.ui.teamselector.presentation.viewmodel.TeamSelectorSettingsViewModel

@Composable
internal fun TeamSelectorSettingsScreen(state: TeamSelectorSettingsState, viewModel: TeamSelectorSettingsViewModel) {
    // The when is exhaustive over the sealed state, so a new state subclass must get a branch
    // here.
    when (state) {
        is TeamSelectorSettingsState.Loading -> Loading()
        is TeamSelectorSettingsState.Error -> Error(state.error)
        is TeamSelectorSettingsState.Content -> Content(
            list = state.uiModel,
            onTeamClicked = { viewModel.event(TeamSelectorSettingsEvent.onTeamClicked) }
        )
    }
}

@Composable
private fun Loading() {
    showProgressBar()
}

@Composable
private fun showProgressBar() {
    // Fills the whole screen on the surface colour, so nothing else shows behind the spinner.
    EBLoadingSpinnerWithText(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.surface),
        spinnerSize = SpinnerSize.LARGE,
        color = EBTheme.colors.ui300,
        loadingText = stringResource(
            id = R.string.loading_please_wait
        )
    )
}

@Composable
private fun Content(
    list: List<TeamModel>,
    onTeamClicked: () -> Unit,
) {
    // TeamList receives the click callback unchanged, and the callback takes no arguments, so the
    // tapped team is not passed back.
    TeamList(list, onTeamClicked)
}

@Composable
private fun Error(e: TeamSelectorSettingsUiError?) {
}
