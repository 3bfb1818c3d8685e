/*
 * Draws a transparent top app bar with a round back button and, once content is loaded, a title
 * plus favorite and share buttons. The public NewHierarchyNavbar picks a private overload from the
 * NavBarState, and both overloads fill the shared NavBarStructure layout. The favorite button runs
 * a two-step heartbeat scale animation and calls onLiked only after both steps finish. The back,
 * favorite and share buttons share navBarButtonStyle, whose border opacity follows
 * backgroundAlpha. NavBarMenu and NavBarMenuItem build a dropdown of share, contact, report and
 * add-to-homepage actions.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Report
import androidx.compose.material.icons.filled.Science
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.callevik.android.features.eventdetail.R
import com.callevik.android.features.eventdetail.ui.presentation.views.FavoriteAnimation
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarContent
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarListeners
import com.callevik.android.features.eventdetail.ui.presentation.views.NavBarState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.getBorder
import com.callevik.android.theme.color.getFavorite
import com.callevik.android.theme.color.getSecondaryBrandAndInverse
import com.callevik.android.theme.dimension.Spacing
import com.callevik.legacy.common.utilities.isAlpha

/**
 * Loading draws a back-only bar wired to state.onBackPressed, Content draws the full bar, and any
 * other NavBarState draws nothing.
 */
@Composable
fun NewHierarchyNavbar(
    modifier: Modifier = Modifier,
    state: NavBarState = NavBarState.Loading(),
    isTitleOutOfBounds: Boolean = false,
    backgroundAlpha: Float = 0f,
    onShare: () -> Unit = {},
) {
    when (state) {
        is NavBarState.Loading -> {
            // isTitleOutOfBounds and onShare are not passed on here, so the loading bar never
            // shows a title or actions.
            NewHierarchyNavbar(
                modifier = modifier,
                backgroundAlpha = backgroundAlpha,
                onBackPressed = state.onBackPressed,
            )
        }

        is NavBarState.Content -> {
            // The back action comes from content.listeners.onBack, not from anything on the state
            // itself.
            NewHierarchyNavbar(
                modifier = modifier,
                content = state.content,
                isTitleOutOfBounds = isTitleOutOfBounds,
                backgroundAlpha = backgroundAlpha,
                onShare = onShare,
            )
        }

        else -> Unit
    }
}

/**
 * Leaves title and content at NavBarStructure's defaults, so only the back button is visible.
 */
@Composable
private fun NewHierarchyNavbar(
    modifier: Modifier = Modifier,
    backgroundAlpha: Float,
    onBackPressed: () -> Unit,
) {
    NavBarStructure(
        backgroundAlpha = backgroundAlpha,
        onBackPressed = onBackPressed,
        modifier = modifier,
    )
}

@Composable
private fun NewHierarchyNavbar(
    modifier: Modifier = Modifier,
    content: NavBarContent,
    isTitleOutOfBounds: Boolean = false,
    backgroundAlpha: Float,
    onShare: () -> Unit,
) {
    // The title is always supplied but stays hidden until isTitleOutOfBounds becomes true.
    NavBarStructure(
        isTitleOutOfBounds = isTitleOutOfBounds,
        title = content.title,
        backgroundAlpha = backgroundAlpha,
        onBackPressed = content.listeners.onBack,
        modifier = modifier,
        content = { NavBarContent(content, content.listeners, backgroundAlpha, onShare) },
    )
}

/**
 * The transparent background and zero elevation let the screen behind show through;
 * backgroundAlpha only changes the button borders.
 */
@Composable
private fun NavBarStructure(
    modifier: Modifier = Modifier,
    isTitleOutOfBounds: Boolean = false,
    backgroundAlpha: Float,
    title: String = "",
    onBackPressed: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        modifier = modifier.padding(horizontal = Spacing.intermediate),
        title = {
            AnimatedVisibility(
                visible = isTitleOutOfBounds,
                enter = fadeIn() +
                    slideInVertically(initialOffsetY = { -it }),
                exit = fadeOut() +
                    slideOutVertically(targetOffsetY = { -it }),
                content = { Text(text = title) },
            )
        },
        navigationIcon = {
            NavBarIconButton(
                icon = Icons.Filled.ArrowBack,
                description = stringResource(id = R.string.nav_bar_back),
                tint = getSecondaryBrandAndInverse(EBTheme.colors),
                backgroundAlpha = backgroundAlpha,
                onClick = onBackPressed,
            )
        },
        actions = content,
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
    )
}

/**
 * Used both as the 40dp width and height of each button and as the ripple radius.
 */
private const val NAV_BAR_BUTTON_RADIUS = 40

/**
 * The tap handler switches the icon and tint at once. Unfavoriting calls onLiked straight away.
 * Favoriting sets Heartbeat, which springs the scale to 1.4. When that finishes, the state becomes
 * Return and the scale eases back to 1.0. When the second step finishes, onLiked fires.
 */
@Composable
private fun NavBarContent(
    content: NavBarContent,
    listeners: NavBarListeners,
    backgroundAlpha: Float,
    onShare: () -> Unit,
) {
    // The local icon and tint states override this value only until a new isFavorite arrives and
    // the keyed remember blocks reset them.
    val isFavorite = content.isFavorite
    // Favorite animation, icon and tint states
    var favoriteAnimationState by remember { mutableStateOf<FavoriteAnimation>(FavoriteAnimation.Idle) }
    // Keyed on isFavorite, so a later change to content.isFavorite resets the icon; a tap also
    // updates it.
    var favoriteIcon by remember(isFavorite) {
        mutableStateOf(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder)
    }
    // Also keyed on isFavorite; true selects the favorite tint, false the secondary brand tint.
    var favoriteTint by remember(isFavorite) { mutableStateOf(isFavorite) }
    // Heartbeat animation definitions
    val scale by animateFloatAsState(
        targetValue = when (favoriteAnimationState) {
            // A 40% enlargement; Idle and Return both target 1.0, so no animation and no finish
            // callback runs on first composition.
            FavoriteAnimation.Heartbeat -> 1.4f
            else -> 1.0f
        },
        animationSpec = when (favoriteAnimationState) {
            FavoriteAnimation.Heartbeat -> {
                // A damping ratio of 0.15 lets the spring overshoot 1.4 and bounce several times
                // before settling, which gives the heartbeat effect.
                spring(
                    dampingRatio = 0.15f,
                    stiffness = 600f,
                )
            }
            else -> {
                // With no duration given, this uses Compose's default tween length for the shrink
                // back to 1.0.
                tween(easing = EaseInOut)
            }
        },
        label = "heartbeat",
        finishedListener = onFavoriteFinished@{
            // This check is true only at the end of the shrink step, so onLiked runs once per
            // favorite tap, after the icon is back to normal size.
            if (favoriteAnimationState == FavoriteAnimation.Return) {
                listeners.onLiked()
            }
            // After the Heartbeat step, this sets Return and starts the shrink. After the Return
            // step it assigns the same value again, so no new animation starts.
            favoriteAnimationState = FavoriteAnimation.Return
        },
    )
    // The toggle is worked out from content.isFavorite, not from the local icon, so taps made
    // before the content updates repeat the same transition.
    IconButton(
        modifier = Modifier.navBarButtonStyle(backgroundAlpha),
        onClick = {
            favoriteIcon = if (isFavorite) Icons.Filled.FavoriteBorder else Icons.Filled.Favorite
            favoriteTint = !isFavorite
            if (!isFavorite) {
                // Start heartbeat animation
                favoriteAnimationState = FavoriteAnimation.Heartbeat
            } else {
                // Unfavoriting skips the animation and reports at once.
                listeners.onLiked()
            }
        },
    ) {
        // The scale modifier is on the icon only, so the round button background keeps its size
        // while the heart pulses.
        Icon(
            imageVector = favoriteIcon,
            contentDescription = stringResource(id = R.string.nav_bar_more),
            modifier = Modifier.scale(scale),
            tint = if (favoriteTint) getFavorite(EBTheme.colors) else getSecondaryBrandAndInverse(EBTheme.colors),
        )
    }

    // Puts a small gap between the favorite and share buttons in the actions row.
    Spacer(Modifier.width(Spacing.small))

    // Share button
    IconButton(modifier = Modifier.navBarButtonStyle(backgroundAlpha), onClick = onShare) {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = stringResource(id = R.string.nav_bar_more),
        )
    }
}

/**
 * The caller controls whether the menu is open through showMenu. Each item calls onDismiss before
 * its action, so the menu closes before the action's effects appear.
 */
@Composable
private fun NavBarMenu(
    hasOrganizer: Boolean,
    showMenu: Boolean,
    listeners: NavBarListeners,
    onShare: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss must set the caller's showMenu to false; otherwise the menu stays open after an
    // outside tap.
    DropdownMenu(
        expanded = showMenu,
        onDismissRequest = onDismiss,
        content = {
            NavBarMenuItem(
                icon = Icons.Filled.Share,
                text = stringResource(id = R.string.nav_bar_share),
                onClick = {
                    onDismiss()
                    onShare()
                },
            )
            if (hasOrganizer) {
                // Shown only when hasOrganizer is true.
                NavBarMenuItem(
                    icon = Icons.Filled.Mail,
                    text = stringResource(id = R.string.nav_bar_contact_organizer),
                    onClick = {
                        onDismiss()
                        listeners.onContactOrganizer()
                    },
                )
            }
            NavBarMenuItem(
                icon = Icons.Filled.Report,
                text = stringResource(id = R.string.nav_bar_report),
                onClick = {
                    onDismiss()
                    listeners.onReport()
                },
            )
            // Can only use this toggle in alpha version
            if (LocalContext.current.isAlpha) {
                // Appears only when the current context reports isAlpha.
                NavBarMenuItem(
                    icon = Icons.Filled.Science,
                    text = stringResource(id = R.string.nav_bar_add_to_homepage),
                    onClick = {
                        onDismiss()
                        listeners.onAddToHomepage()
                    },
                )
            }
        },
    )
}

/**
 * The icon and the label share one tint. The label text also serves as the icon's content
 * description.
 */
@Composable
private fun NavBarMenuItem(
    icon: ImageVector,
    text: String,
    tint: Color = getSecondaryBrandAndInverse(EBTheme.colors),
    onClick: () -> Unit,
) {
    DropdownMenuItem(onClick = onClick) {
        Icon(
            imageVector = icon,
            contentDescription = text,
            tint = tint,
        )
        Text(
            modifier = Modifier.padding(start = Spacing.small),
            text = text,
            color = tint,
        )
    }
}

/**
 * The default tint combines the current content color with the current content alpha, as plain
 * Material icons do.
 */
@Composable
private fun NavBarIconButton(
    icon: ImageVector,
    description: String? = null,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    backgroundAlpha: Float,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = Modifier.navBarButtonStyle(backgroundAlpha),
        onClick = onClick,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = description,
            tint = tint,
        )
    }
}

// Common styling of the navbar icon buttons: background, border, size, clip and ripple
private fun Modifier.navBarButtonStyle(backgroundAlpha: Float) = then(composed {
    // The background circle is always drawn with full theme opacity; only the border fades with
    // backgroundAlpha.
    val backgroundColor = EBTheme.colors.background
    // With backgroundAlpha 0f the border is invisible, and with 1f it is drawn at full strength.
    val borderColor = getBorder(EBTheme.colors).copy(alpha = backgroundAlpha)
    // drawBehind comes before size, so it draws in the 40dp box. With no radius given, drawCircle
    // fills it edge to edge with a 20dp radius. The later clip does not cut off these circles.
    Modifier
        .drawBehind {
            drawCircle(color = backgroundColor)
            // The 1dp stroke is converted to pixels for the current density and is centred on the
            // circle's edge.
            drawCircle(color = borderColor, style = Stroke(width = 1.dp.toPx()))
        }
        .size(NAV_BAR_BUTTON_RADIUS.dp)
        .clip(RoundedCornerShape(16.dp))
        .indication(interactionSource = remember { MutableInteractionSource() }, indication = ripple(bounded = true, radius = NAV_BAR_BUTTON_RADIUS.dp))
        .clipToBounds()
})
