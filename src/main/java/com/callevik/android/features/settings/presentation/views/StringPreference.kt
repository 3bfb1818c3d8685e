/*
 * Renders a settings row for a text-valued preference and an edit dialog for it. StringPreference
 * draws the row through Preference and keeps a saveable visibility flag; tapping the row sets that
 * flag, which composes PreferencesDialog. The dialog keeps its own draft text, seeded from the
 * preference's status. It passes the draft to onSet only when Save is tapped, and Save, Close and
 * outside dismissal all clear the flag through the same showDialog callback.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.callevik.android.features.settings.presentation.models.PreferenceState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.primaryBrand
import com.callevik.android.theme.color.ui600AndWhite
import unnamed.EBBodyLargeText
import unnamed.EBBodyMediumBoldText
import com.callevik.android.ui.clickable

@Composable
internal fun StringPreference(
    modifier: Modifier = Modifier,
    state: PreferenceState.Individual.StringPreference,
) {
    // dialogVisible reads and showDialog writes the same state. rememberSaveable keeps the dialog
    // open across configuration changes such as rotation.
    val (dialogVisible, showDialog) = rememberSaveable { mutableStateOf(false) }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the Preference take all remaining row width, so the whole row is the tap
        // target.
        Preference(
            preference = state.preference,
            modifier = Modifier.weight(
                weight = 1f,
            ),
            onClick = {
                showDialog(true)
            }
        )
    }

    // The dialog exists only while the flag is true; closing it removes it from composition and
    // discards its draft.
    if (dialogVisible) {
        PreferencesDialog(
            preference = state,
            showDialog = showDialog,
        )
    }
}

@Composable
private fun PreferencesDialog(
    preference: PreferenceState.Individual.StringPreference,
    showDialog: (Boolean) -> Unit,
) {
    // The draft is seeded once per opening, so reopening shows the current status rather than
    // earlier unsaved edits.
    val (preferenceText, setPreferenceText) = rememberSaveable {
        mutableStateOf(preference.status)
    }
    AlertDialog(
        onDismissRequest = {
            showDialog(false)
        },
        backgroundColor = EBTheme.colors.background,
        contentColor = EBTheme.colors.ui600AndWhite,
        confirmButton = {
            EBBodyMediumBoldText(
                text = "Save",
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 10.dp)
                    .clickable {
                        // The draft is committed before the flag is cleared.
                        preference.onSet(preferenceText)
                        showDialog(false)
                    },
                color = EBTheme.colors.primaryBrand,
            )
        },
        dismissButton = {
            EBBodyMediumBoldText(
                text = "Close",
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 10.dp)
                    .clickable {
                        // Close, like onDismissRequest, leaves the preference unchanged.
                        showDialog(false)
                    },
                color = EBTheme.colors.primaryBrand,
            )
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                EBBodyLargeText(
                    text = preference.preference.title,
                    modifier = Modifier
                        .padding(
                            vertical = 16.dp,
                        )
                )

                // This is a controlled field: each keystroke updates the draft, which feeds back
                // as value.
                TextField(
                    value = preferenceText,
                    onValueChange = { setPreferenceText(it) },
                )
            }
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = true
        )
    )
}
