/*
 * Draws a tappable cross icon. The chosen CrossIconSize supplies the drawable, which is tinted
 * with the theme's ui1100 colour unless the caller passes another, and the caller's onClick runs
 * when the surrounding IconButton is pressed.
 */
package com.callevik.android.ui.icons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui1100
import com.callevik.app.ui.R

@Composable
fun EBCrossIcon(
    modifier: Modifier = Modifier,
    iconSize: CrossIconSize = CrossIconSize.Normal,
    tint: Color = EBTheme.colors.ui1100,
    onClick: () -> Unit
) {
    // The caller's modifier is applied to the IconButton, not the Icon, so any size or padding it
    // sets changes the touch target.
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(id = iconSize.image),
            contentDescription = stringResource(id = R.string.cross_icon_content_description),
            tint = tint
        )
    }
}
