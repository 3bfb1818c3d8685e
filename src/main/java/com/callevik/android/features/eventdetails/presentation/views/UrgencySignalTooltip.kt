/*
 * Shows an urgency-signal explanation in a full-screen popup, driven by a Boolean state that the
 * caller shares. UrgencySignalTooltip copies that state into a transition state and composes the
 * popup while it is set. UrgencySignalTooltipContent draws a grey backdrop and a rounded card
 * pushed down a third of the screen. The card's cross icon writes false back into the same state,
 * and that is how the popup closes.
 */
package com.callevik.android.features.eventdetails.presentation.views

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.backgroundGrey40
import com.callevik.android.theme.color.secondaryBrand
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.CrossIconSize
import com.callevik.android.ui.icons.EBCrossIcon
import com.callevik.android.ui.urgencySignals.model.UrgencySignalUI
import com.callevik.app.ui.R

import unnamed.EBBodyMediumText
import unnamed.EBBodySmallBoldText

@Composable
fun UrgencySignalTooltip(
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean>,
    category: UrgencySignalUI.Category
) {
    // Remembered so it survives recomposition. It starts hidden, with its current and target
    // states both false.
    val transitionState = remember { MutableTransitionState(false) }
    // This is reassigned on every recomposition, so the target always follows the latest value of
    // expanded.
    transitionState.targetState = expanded.value
    // The popup stays composed while either state is true. For example, a target of true with a
    // current state of false still shows it.
    if (transitionState.currentState || transitionState.targetState) {
        if (transitionState.isIdle) {
            LaunchedEffect(expanded) { expanded.value = false }
        }
        // The popup is focusable, and back presses and outside taps don't dismiss it, so it closes
        // only when expanded becomes false.
        Popup(
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                excludeFromSystemGesture = true,
            ),
        ) {
            UrgencySignalTooltipContent(modifier, expanded, category)
        }
    }
}

/**
 * Gives the card's vertical offset: a third of the screen height, using integer division before
 * the dp conversion. For example, an 800 dp screen gives 266.dp.
 */
@Composable
private fun getHeightPosition(): Dp {
    val configuration = LocalConfiguration.current
    return (configuration.screenHeightDp / 3).dp
}

@Composable
fun UrgencySignalTooltipContent(
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean>,
    category: UrgencySignalUI.Category
) {
    // Fills the whole popup, so the grey backdrop covers the screen behind it, not just the card.
    Column(
        modifier = modifier
            .background(EBTheme.colors.backgroundGrey40)
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(all = Spacing.normal),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The offset moves the card down without changing its measured size. Clip comes before
        // background so the fill keeps the 16.dp corners.
        Box(
            modifier =
            Modifier
                .absoluteOffset(0.dp, getHeightPosition())
                .clip(RoundedCornerShape(16.dp))
                .background(EBTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {
            // Clearing expanded drops the transition target in UrgencySignalTooltip, which removes
            // the popup once the current state is also false.
            EBCrossIcon(
                modifier = Modifier.align(Alignment.TopEnd),
                size = CrossIconSize.Large,
                onClick = { expanded.value = false }
            )
            Column(
                modifier = Modifier.padding(all = Spacing.large),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first padding sits outside the coloured background and spaces the pill from
                // the description. The second sits inside it and gives the pill its inner margin.
                EBBodySmallBoldText(
                    text = stringResource(category.titleResId),
                    modifier = Modifier
                        .padding(
                            bottom = Spacing.small
                        )
                        .background(
                            category.backgroundColor,
                            RoundedCornerShape(
                                CornerSize(Spacing.small),
                            )
                        )
                        .padding(
                            vertical = Spacing.xSmall,
                            horizontal = Spacing.normal
                        ),
                    color = EBTheme.colors.secondaryBrand
                )
                // This when expression has no else, so every Category subtype needs a branch here.
                // A new category won't compile until its description is added.
                EBBodyMediumText(
                    text =
                        when (category) {
                            is UrgencySignalUI.Category.EarlyBird -> (stringResource(R.string.urgency_signal_early_bird_description))
                            is UrgencySignalUI.Category.New -> (stringResource(R.string.urgency_signal_new_description))
                            is UrgencySignalUI.Category.Popular -> (stringResource(R.string.urgency_signal_popular_description))
                        },
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
