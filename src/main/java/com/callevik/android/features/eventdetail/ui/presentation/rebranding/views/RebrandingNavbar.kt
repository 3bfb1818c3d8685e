/*
 * Renders a transparent, flat top app bar for the event detail screen. It has a circular back
 * button, a single-line title and trailing like/share actions. RebrandingNavbar switches on
 * NavBarState. Loading and Empty show only the back button with a blank title. Content also fills
 * the actions slot through RebrandingNavBarContent, which delegates to RebrandingActions. Back and
 * share clicks go to caller callbacks, while the favorite flag and like callback come from the
 * Content state itself.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.eventdetail.R
import com.callevik.android.marmalade.MarmaladeTheme
import com.callevik.android.marmalade.dimension.MarmaladeSpacing
import com.callevik.android.ui.Placeholder

@Composable
internal fun RebrandingNavbar(
    modifier: Modifier = Modifier,
    state: NavBarState = NavBarState.Loading(),
    onShared: () -> Unit = {},
    onBackPressed: () -> Unit,
    isScrollOffsetOverThreshold: Boolean = false
) {
    when (state) {
        is NavBarState.Loading,
        is NavBarState.Empty -> {
            // No content lambda is passed, so the actions slot keeps its empty default and no like
            // or share buttons are drawn while loading or empty.
            RebrandingNavBarStructure(
                modifier = modifier,
                title = "",
                onBackPressed = onBackPressed
            )
        }

        is NavBarState.Content -> {
            // The title stays blank until the caller reports scrolling past its threshold. For
            // example, with isScrollOffsetOverThreshold false the bar shows only icons even though
            // state.title() is available.
            val title = if (isScrollOffsetOverThreshold) state.title() else ""
            RebrandingNavBarStructure(
                modifier = modifier,
                title = title,
                onBackPressed = onBackPressed
            ) {
                // placeholder is true only when this Content instance also implements Placeholder,
                // and that flag is handed down to RebrandingActions.
                RebrandingNavBarContent(
                    isFavorite = state.isFavorite,
                    onLiked = state.onLikePressed,
                    onShared = onShared,
                    placeholder = state is Placeholder
                )
            }
        }
    }
}

@Composable
private fun RebrandingNavBarStructure(
    modifier: Modifier = Modifier,
    title: String,
    onBackPressed: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) {
    // The background and content colors are transparent and elevation is zero, so the screen
    // behind shows through. Text and Icon set their colors explicitly, so the transparent
    // contentColor does not hide them.
    TopAppBar(
        modifier = modifier
            .padding(horizontal = MarmaladeSpacing.medium),
        navigationIcon = {
            NavBarIconButton(
                icon = Icons.Filled.ChevronLeft,
                description = stringResource(id = R.string.nav_bar_back),
                onClick = onBackPressed
            )
        },
        title = {
            Text(
                text = title,
                color = MarmaladeTheme.semanticColors.core.action.base,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        actions = content,
        backgroundColor = Color.Transparent,
        contentColor = Color.Transparent,
        elevation = 0.dp
    )
}

@Composable
private fun RebrandingNavBarContent(
    isFavorite: Boolean,
    onLiked: () -> Unit,
    onShared: () -> Unit,
    placeholder: Boolean
) {
    // The offset shifts the action row right by the xSmall spacing, relative to where the app bar
    // places it.
    RebrandingActions(
        modifier = Modifier.offset(x = MarmaladeSpacing.xSmall),
        isFavorite = isFavorite,
        placeholder = placeholder,
        onLiked = onLiked,
        onShare = onShared
    )
}

@Composable
private fun NavBarIconButton(
    icon: ImageVector,
    description: String? = null,
    onClick: () -> Unit
) {
    // The modifier order is 40dp size, then the circular background, then the clip to the circle,
    // then the xXSmall inner padding that insets the icon inside the circle.
    IconButton(
        onClick = onClick,
        modifier = Modifier
            .size(40.dp)
            .background(
                color = MarmaladeTheme.semanticColors.core.background.base,
                shape = CircleShape,
            )
            .clip(CircleShape)
            .padding(MarmaladeSpacing.xXSmall)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = MarmaladeTheme.semanticColors.core.action.base,
        )
    }
}
