/*
 * Wraps Material's TopAppBar with the app's title text style and toolbar colours, passing the
 * navigation icon and actions through unchanged.
 */
package com.callevik.android.ui.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.theme.EBTheme
import com.callevik.android.ui.color.toolbarBackground
import com.callevik.android.ui.color.toolbarTitleText
import unnamed.EBHeadingXSmallText

/**
 * The app's flat top bar: a one-line title, an optional navigation icon before it and actions
 * after it, on the toolbar background.
 */
@Composable
fun EBToolbar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Zero elevation leaves the bar without a shadow, flat against the content below, and a long
    // title is cut to one line with an ellipsis instead of wrapping inside the bar's fixed height.
    TopAppBar(
        title = {
            EBHeadingXSmallText(
                text = title,
                color = EBTheme.colors.toolbarTitleText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        backgroundColor = EBTheme.colors.toolbarBackground,
        elevation = 0.dp,
    )
}
