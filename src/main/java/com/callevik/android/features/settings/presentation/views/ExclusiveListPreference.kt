/*
 * Draws a preference row after its icon and, while a saved flag is set, a dialog with one radio
 * preference per option. The row's click sets the flag; dismissing the dialog or tapping Close
 * clears it.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import unnamed.EBBodyMediumBoldText
import com.callevik.android.ui.clickable

/**
 * A preference whose value is one of its options: the row opens a dialog listing the options as
 * radio preferences; picking one is passed to that option's callback.
 */
@Composable
fun ExclusiveListPreference(
    modifier: Modifier = Modifier,
    state: PreferenceState.ExclusiveListPreference,
) {
    // rememberSaveable keeps the dialog open across configuration changes; the destructured pair
    // is the state's value and its setter.
    val (dialogVisible, showDialog) = rememberSaveable { mutableStateOf(false) }
    IconRow(modifier = modifier, icon = state.icon) {
        Preference(
            modifier = Modifier.weight(1f),
            preference = state.preference,
            onClick = { showDialog(true) },
        )
    }
    // In this function only dismiss and Close set the flag back to false; picking an option does
    // not.
    if (dialogVisible) {
        AlertDialog(
            onDismissRequest = { showDialog(false) },
            backgroundColor = EBTheme.colors.background,
            confirmButton = {
                EBBodyMediumBoldText(
                    text = "Close",
                    modifier = Modifier
                        .padding(horizontal = 32.dp, vertical = 10.dp)
                        .clickable { showDialog(false) },
                    color = EBTheme.colors.primaryBrand,
                )
            },
            text = {
                Column {
                    // Options keep their list order; an empty list leaves a dialog with only the
                    // Close text.
                    state.options.forEach { option -> RadioPreference(state = option) }
                }
            },
        )
    }
}
