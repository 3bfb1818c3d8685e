/*
 * Renders a rounded, themed panel of a user's interests, showing either an empty prompt with one
 * add chip or a list of interest chips followed by an add chip. UserInterestsPanel checks whether
 * state.interests is empty and uses that one flag to pick both the layout and the border: dashed
 * when empty, solid otherwise. In the list layout, Content holds a saveable expanded flag and
 * passes it to InterestList, which decides which chips are visible, and to ExpandButton, whose
 * callback writes the toggled value back. The toggle exists only when there are more than five
 * interests.
 */
package com.callevik.android.features.userprofile.ui.presentation.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.callevik.android.features.userprofile.ui.R
import com.callevik.android.features.userprofile.ui.contract.UserInterestsState
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.button.EBButtonLink
import com.callevik.android.theme.color.neutral200
import com.callevik.android.theme.color.neutral500
import com.callevik.android.theme.dimension.Radii
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.android.ui.chip.BorderedChipStyle
import com.callevik.android.ui.chip.EBChip
import com.callevik.android.ui.chip.TertiaryChipStyle

import unnamed.EBBodyMediumBoldText
import unnamed.EBBodyMediumText

// Number of interests shown while the list is collapsed
private const val FIRST_5_ITEMS_COUNT = 5

private val borderWidth = 1.dp
/**
 * The dashed outline is twice as thick as the solid one. dashLength is used for both the dash and
 * the gap, giving 4dp on and 4dp off.
 */
private val dashedBorderWidth = 2.dp
private val dashLength = 4.dp
/**
 * This radius is shared by the clip shape, the solid border shape and the dashed drawRoundRect, so
 * the clip and both outlines follow the same curve.
 */
private val cornerRadius = Radii.xLarge
private val defaultContentPadding = Spacing.normal

/**
 * Builds a new shape on each call. Both the clip and the solid border use it, so their corners
 * match.
 */
private fun rounderShape(): RoundedCornerShape = RoundedCornerShape(cornerRadius)

/**
 * [UserInterestsPanel] is the panel which shows the interests of a user.
 * It is clipped to a rounded shape and has the background color from the theme.
 * There are two layouts supported: one for no interests and one for a list of interests.
 * In case there are no interests, it shows a button to add. In case there are interests,
 * it shows a list of interests, as well as an add button to add another interest, and
 * optionally a "show all" button, which shows all interests or only the first 5.
 *
 * @param state of the component
 * @param modifier for customizations
 */
@Composable
public fun UserInterestsPanel(state: UserInterestsState.Content, modifier: Modifier = Modifier) {
    // This flag decides the layout and also the border passed to setBorder, so the empty prompt
    // always comes with the dashed outline.
    val isEmpty = state.interests.isEmpty()
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(rounderShape())
            .background(EBTheme.colors.background)
            .setBorder(isEmpty = isEmpty),
    ) {
        if (isEmpty) {
            EmptyLayout(state.onAdd)
        } else {
            Content(state = state)
        }
    }
}

@Composable
private fun Content(state: UserInterestsState.Content) {
    // With 5 interests this is false, so there is no toggle and the bottom padding is
    // Spacing.large. With 6 it is true, so the toggle is shown and the bottom padding drops to
    // Spacing.xSmall.
    val isCollapsible = state.interests.size > FIRST_5_ITEMS_COUNT

    Column(
        modifier =
        Modifier.padding(
            start = defaultContentPadding,
            top = Spacing.large,
            end = defaultContentPadding,
            bottom = if (isCollapsible) Spacing.xSmall else Spacing.large,
        ),
        verticalArrangement = Arrangement.spacedBy(defaultContentPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        // Starts collapsed. rememberSaveable keeps the choice across recomposition and saved-state
        // restoration.
        var expanded by rememberSaveable { mutableStateOf(value = false) }

        EBBodyMediumBoldText(text = stringResource(id = R.string.user_interests_panel_content))

        InterestList(
            interests = state.interests,
            expanded = expanded,
            onAddButtonClicked = state.onAdd,
        )

        if (isCollapsible) {
            // The lambda receives the value that is already negated and stores it. That recomposes
            // both InterestList and this button's label.
            ExpandButton(
                expanded = expanded,
                onClick = { expanded = it },
            )
        }
    }
}

@Composable
private fun EmptyLayout(onAddClicked: () -> Unit) {
    Row(
        modifier = Modifier.padding(defaultContentPadding),
        horizontalArrangement = Arrangement.spacedBy(defaultContentPadding),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the text all the width left over, so the add chip keeps its natural
        // size at the end of the row.
        EBBodyMediumText(
            text = stringResource(id = R.string.user_interests_panel_empty),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Visible,
        )

        AddButton(
            text = stringResource(id = R.string.user_interests_panel_add),
            onClick = onAddClicked,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun InterestList(
    interests: List<String>,
    expanded: Boolean,
    onAddButtonClicked: () -> Unit,
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(defaultContentPadding),
        verticalArrangement = Arrangement.spacedBy(defaultContentPadding),
    ) {
        // Every interest stays in composition, and only its visibility is animated. With 8
        // interests collapsed, indices 0–4 are shown and 5–7 animate out. Expanding animates 5–7
        // back in.
        interests.forEachIndexed { index, interest ->
            AnimatedVisibility(
                visible = expanded || index < FIRST_5_ITEMS_COUNT,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                InterestChip(text = interest)
            }
        }

        // The add chip comes after all interests, so when the list is collapsed it flows right
        // after the fifth visible chip.
        AddButton(
            text = stringResource(id = R.string.user_interests_panel_add_more),
            onClick = onAddButtonClicked,
        )
    }
}

@Composable
private fun ExpandButton(
    expanded: Boolean,
    onClick: (Boolean) -> Unit,
) {
    val titleRes = if (expanded) {
        R.string.user_interests_panel_hide
    } else {
        R.string.user_interests_panel_show_all
    }

    EBButtonLink(
        text = stringResource(id = titleRes),
        onClick = { onClick(!expanded) },
        horizontalPadding = 0.dp,
        verticalPadding = 0.dp,
    )
}

@Composable
private fun InterestChip(text: String, modifier: Modifier = Modifier) {
    EBChip(
        text = text,
        style = TertiaryChipStyle,
        modifier = modifier,
    )
}

@Composable
private fun AddButton(
    text: String,
    onClick: () -> Unit,
) {
    // Prefixes the given label with "+ " and makes the whole chip clickable.
    EBChip(
        text = "+ $text",
        style = BorderedChipStyle,
        modifier = Modifier.clickable(onClick),
    )
}

/**
 * Composable because it reads theme colors. The empty case draws a dashed rounded outline, and the
 * non-empty case uses a plain border.
 */
@Composable
private fun Modifier.setBorder(isEmpty: Boolean): Modifier = if (isEmpty) {
    // The color is read here because the drawBehind lambda is not composable and cannot access the
    // theme.
    val neutral500 = EBTheme.colors.neutral500
    drawBehind {
        // Built inside the draw scope because toPx needs the current density. Phase 0 starts the
        // pattern with a dash at the start of the path.
        val stroke =
            Stroke(
                width = dashedBorderWidth.toPx(),
                join = StrokeJoin.Round,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(
                        dashLength.toPx(),
                        dashLength.toPx(),
                    ),
                    phase = 0f,
                ),
            )

        // With no size or offset given, the rectangle covers the whole drawing area. The stroke is
        // centered on that edge, and the clip applied earlier in the chain cuts off its outer
        // half.
        drawRoundRect(
            color = neutral500,
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = stroke,
        )
    }
} else {
    // A solid 1dp neutral200 outline with the same rounded shape as the clip.
    border(
        border = BorderStroke(width = borderWidth, color = EBTheme.colors.neutral200),
        shape = rounderShape(),
    )
}
