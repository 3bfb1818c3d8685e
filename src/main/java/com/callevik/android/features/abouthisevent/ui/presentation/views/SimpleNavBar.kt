/*
 * Draws a top bar with a centered title and a back arrow, and runs the listener in
 * SimpleNavBarState when the arrow is clicked.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.callevik.android.features.abouthisevent.ui.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.secondaryBrandAndInverse
import unnamed.EBHeadingXSmallText

/**
 * fillMaxWidth is appended to the caller's modifier, so the bar always spans its parent's full
 * width.
 */
@Suppress("MagicNumber")
@Composable
fun SimpleNavBar(
    modifier: Modifier = Modifier,
    title: String = "",
    state: SimpleNavBarState = SimpleNavBarState()
) {
    // The transparent background and zero elevation leave the bar flat, with no shadow or fill
    // over the content behind it.
    TopAppBar(
        title = { EBHeadingXSmallText(text = title, textAlign = TextAlign.Center) },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(onClick = state.listeners.onBack) {
                // The content description comes from a string resource, so screen readers announce
                // the back action.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = stringResource(id = R.string.nav_bar_back),
                    tint = EBTheme.colors.secondaryBrandAndInverse
                )
            }
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp
    )
}
