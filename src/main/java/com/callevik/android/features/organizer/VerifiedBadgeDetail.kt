/*
 * Renders a static detail panel explaining the verified-organizer badge: a close icon at the top
 * right, a badge icon, a heading, a description and one primary button. Both the close icon and
 * the button invoke the same onCloseClicked callback, so either one dismisses the panel in the
 * same way. The screen holds no state; all text comes from string resources.
 */
package com.callevik.android.features.organizer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.button.ButtonContent
import com.callevik.android.marmalade.button.MarmaladePrimaryButton
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.marmalade.typography.MarmaladeBodyMedium
import com.callevik.android.marmalade.typography.MarmaladeHeadLarge

@Composable
fun VerifiedBadgeDetailScreen(modifier: Modifier = Modifier, onCloseClicked: () -> Unit) {
    // The caller's modifier is applied only to this outer Column, so padding or size from the
    // caller frames everything, including the close icon.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IconButton(
            onClick = onCloseClicked,
            content = { Icon(Icons.Default.Close, contentDescription = stringResource(id = R.string.close)) },
            modifier = Modifier.align(Alignment.End).offset(x = 12.dp)
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.large),
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.person_verified),
                contentDescription = stringResource(id = R.string.verified_organizer),
                modifier = Modifier.size(32.dp),
                tint = MarmaladeTheme.semanticColors.core.foreground.base
            )
            // The heading and description use the tighter xSmall gap, while the outer Column keeps
            // large gaps between the icon, this text block and the button.
            Column(
                verticalArrangement = Arrangement.spacedBy(MarmaladeSpacing.xSmall),
                horizontalAlignment = Alignment.Start
            ) {
                MarmaladeHeadLarge(text = stringResource(id = R.string.verified_organizer))
                MarmaladeBodyMedium(text = stringResource(id = R.string.verified_sheet_description))
            }
            MarmaladePrimaryButton(
                onClick = onCloseClicked,
                content = ButtonContent.Text({ stringResource(id = R.string.verified_sheet_button) }),
                modifier = Modifier.defaultMinSize(minWidth = 57.dp, minHeight = 24.dp)
            )
        }
    }
}
