package com.callevik.android.features.truefeed.presentation.ui.cards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui700
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.app.ui.R
import unnamed.EBBodyMediumText

/**
 * Holding the icon in a composable lambda lets callers pass it straight to a slot that takes
 * content.
 */
internal val overflowMenuIcon: @Composable () -> Unit = {
    SimpleIcon(
        res = R.drawable.ic_vertical_dots_chunky_24dp,
        contentDescription = R.string.overflow_menu_button_content_description,
        scale = ContentScale.Crop,
        tintColor = EBTheme.colors.ui700
    )
}

/**
 * This has a RowScope receiver, so it is meant to be placed inside a Row; the end padding keeps
 * the icon apart from the label.
 */
internal val shareMenuItemContent: @Composable RowScope.() -> Unit = {
    SimpleIcon(
        modifier = Modifier.padding(end = Spacing.normal),
        res = R.drawable.ic_share_fill_chunky_24dp,
        contentDescription = R.string.share_button_content_description,
        scale = ContentScale.Crop,
        tintColor = EBTheme.colors.ui700
    )
    EBBodyMediumText(
        text = stringResource(R.string.share_event_event_card)
    )
}

/**
 * Laid out like the share item, with the same padding, tint and scale, so menu rows line up.
 */
internal val notInterestedMenuItemContent: @Composable RowScope.() -> Unit = {
    SimpleIcon(
        modifier = Modifier.padding(end = Spacing.normal),
        res = R.drawable.ic_thumbs_down_chunky_24dp,
        contentDescription = R.string.dislike_event_button_content_description,
        scale = ContentScale.Crop,
        tintColor = EBTheme.colors.ui700
    )
    EBBodyMediumText(
        text = stringResource(R.string.not_interested)
    )
}
