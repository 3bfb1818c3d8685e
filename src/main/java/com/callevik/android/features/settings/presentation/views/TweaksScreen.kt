/*
 * Lays out a full-screen column: the nav bar, always taken from the state, above a list whose rows
 * depend on the state's type.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.callevik.android.features.settings.presentation.mappers.toUi
import com.callevik.android.features.settings.presentation.models.Preference
import com.callevik.android.features.settings.presentation.models.SettingsStateUi
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing

/**
 * Fixed count of placeholder rows, unrelated to how many preferences later arrive.
 */
private const val LOADING_ROWS = 8

/**
 * The settings screen of the feature-flag and tweak fragments: the nav bar over the list of
 * preferences, or placeholder rows while loading.
 */
@Composable
fun TweaksScreen(state: SettingsStateUi) {
    Column(modifier = Modifier.fillMaxSize().background(EBTheme.colors.background)) {
        NavBar(state = state.navBarState)
        // Inside the Column, fillMaxSize gives the list the height left below the nav bar.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Content rows get their padding here, passed to each preference's toUi; placeholder
            // rows get none.
            when (state) {
                is SettingsStateUi.Loading -> items(LOADING_ROWS) { Preference(Preference.Loading) }
                is SettingsStateUi.Content -> items(state.content) { preference ->
                    preference.toUi(
                        modifier = Modifier.padding(horizontal = Spacing.normal, vertical = Spacing.xSmall),
                    )
                }
            }
        }
    }
}
