/*
 * Renders a labelled on/off switch row for each name in a list, with toggles kept only as local
 * Compose state. Each row remembers its own boolean, starting at false, and flipping the switch
 * writes the new value back so the row redraws. Nothing is reported to callers or stored, so the
 * positions reset once the composable leaves composition.
 */
package com.callevik.features.developersettings.ui.team.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.bodyText
import com.callevik.android.theme.color.disabled
import com.callevik.android.theme.color.locationPillBackgroundColor
import com.callevik.android.theme.color.primaryBrand

@Composable
fun SettingsSwitch(items: List<String>) {
    // remember runs inside the loop without a key, so each toggle is tied to its position in the
    // list: if items are reordered or removed, the on/off values stay with positions rather than
    // names.
    items.forEach { name ->
        var state by remember { mutableStateOf(false) }

        // The two padding calls add up, giving 44 dp on the start side and 12 dp on the other
        // three sides.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 32.dp)
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                fontSize = 14.sp
            )
            Switch(
                checked = state,
                onCheckedChange = { state = it },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = EBTheme.colors.primaryBrand,
                    checkedTrackColor = EBTheme.colors.locationPillBackgroundColor,
                    uncheckedThumbColor = EBTheme.colors.disabled,
                    uncheckedTrackColor = EBTheme.colors.bodyText
                )
            )
        }
    }
}
