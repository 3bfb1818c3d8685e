/*
 * Draws the team developer-settings screen from a TeamSettingsState. TeamSettingsScreen picks the
 * branch. Loading and showProgressBar fill the whole area with a large themed spinner and a
 * please-wait text, and Content passes the ui model on to SettingsExpandable.
 */
package com.callevik.features.developersettings.ui.team.presentation.view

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
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsState
import com.callevik.features.developersettings.ui.team.contract.TeamSettingsUiModel

@Composable
public fun TeamSettingsScreen(
    state: TeamSettingsState,
) {
    // The when has no else branch, so any state other than these two draws nothing.
    when {
        // Loading is matched by equality and Content by type, so uiModel can be smart-cast and
        // read.
        state == TeamSettingsState.Loading -> Loading()
        state is TeamSettingsState.Content -> Content(state.uiModel)
    }
}

@Composable
private fun Loading() {
    showProgressBar()
}

@Composable
private fun showProgressBar() {
    EBLoadingSpinnerWithText(
        modifier = Modifier
            .fillMaxSize()
            .background(EBTheme.colors.surface),
        spinnerSize = SpinnerSize.LARGE,
        color = EBTheme.colors.ui300,
        loadingText = stringResource(id = R.string.loading_please_wait)
    )
}

@Composable
private fun Content(model: TeamSettingsUiModel) {
    SettingsExpandable(uiModel = model)
}
