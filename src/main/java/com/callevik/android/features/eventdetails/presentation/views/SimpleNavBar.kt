/*
 * Draws a full-width top app bar with a centered heading and a back icon button. Tapping the
 * button calls the onBack lambda held in the state's listeners. With all defaults, the title is
 * empty and the back action does nothing.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetails.R
import unnamed.EBHeadingXSmallText
import unnamed.EBIcon

/**
 * Basic Nav bar for Details screen
 */
@Composable
fun SimpleNavBar(
    modifier: Modifier = Modifier,
    title: String = "",
    state: SimpleNavBarState = SimpleNavBarState(),
) {
    // A transparent background and zero elevation let the screen behind show through with no bar
    // shadow.
    TopAppBar(
        title = {
            EBHeadingXSmallText(title, textAlign = TextAlign.Center)
        },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(
                onClick = state.listeners.onBack
            ) {
                // The content description comes from a string resource so screen readers announce
                // the back action.
                EBIcon(
                    iconRes = R.drawable.back_icon,
                    contentDescription = stringResource(id = R.string.nav_bar_back_action)
                )
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )

}
