/*
 * Lays out a full-width row with the Preference content on the left and a caller-supplied widget
 * on the right; the switch and radio rows both use it.
 */
package com.callevik.android.features.settings.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.callevik.android.features.settings.presentation.models.Preference

@Composable
fun RightWidgetedPreference(
    modifier: Modifier = Modifier,
    status: Preference,
    widget: @Composable RowScope.() -> Unit
){

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the Preference all width left after the widget is measured, keeping the
        // widget at the right edge.
        Preference(
            modifier = Modifier.weight(1f),
            preference = status
        )
        widget()
    }
}
