/*
 * Draws the onboarding header as one row: a back button, a phase progress bar and a skip link. A
 * caller can slide the row in and out by toggling a flag. All data comes from a
 * ProgressIndicatorUiModel: its index feeds the bar, and its back and skip callbacks go straight
 * to the buttons. Compose row weights, taken from the phase fraction, size the bar's filled part
 * and its empty remainder.
 */
package com.callevik.features.onboarding.ui.presentation.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import androidx.compose.ui.unit.dp
import com.callevik.android.features.onboarding.ui.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.linkText
import com.callevik.android.theme.color.progress
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.clickable
import com.callevik.features.onboarding.ui.model.ProgressIndicatorUiModel
import unnamed.EBBodySmallBoldText
import unnamed.EBBodySmallText

// Back arrow shown in the onboarding header
internal val OnboardingBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_chevron_left_24dp),
        contentDescription = stringResource(id = R.string.onboarding_back_button_description),
        tint = EBTheme.colors.onBackground
    )
}

@Composable
fun CollapsibleOnboardingHeader(
    visible: Boolean,
    progressIndicatorUiModel: ProgressIndicatorUiModel,
    modifier: Modifier = Modifier
) {
    // Plays the default enter and exit animations when visible changes; the caller's modifier
    // places this animated container rather than the inner row.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible
    ) {
        OnboardingHeader(progressIndicatorUiModel = progressIndicatorUiModel)
    }
}

@Composable
private fun OnboardingHeader(
    progressIndicatorUiModel: ProgressIndicatorUiModel
) {
    // SpaceBetween pins the back button to the start and the skip link to the end, with the
    // fixed-width progress indicator in the gap between them.
    Row(
        modifier = Modifier.padding(horizontal = Spacing.large, vertical = Spacing.intermediate),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        OnboardingBackButton(
            onBack = progressIndicatorUiModel.onGoBack
        )
        // The label and the bar share this fixed width, so a longer label such as 10/12 leaves
        // less room for the bar.
        OnboardingProgressIndicator(
            modifier = Modifier.width(progressIndicatorWidth).padding(horizontal = Spacing.normal, vertical = 0.dp),
            phaseIndex = progressIndicatorUiModel.index.current,
            numberOfPhases = progressIndicatorUiModel.index.total
        )
        OnboardingSkipButton(onSkip = progressIndicatorUiModel.onSkip)
    }
}

@Composable
private fun OnboardingBackButton(
    modifier: Modifier = Modifier,
    onBack: () -> Unit
) {
    IconButton(
        onClick = onBack,
        modifier = modifier
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = null,
            tint = EBTheme.colors.onBackground
        )
    }
}

@Composable
private fun OnboardingProgressIndicator(
    modifier: Modifier = Modifier,
    phaseIndex: Int,
    numberOfPhases: Int
) {
    // Fraction of the bar that is filled, e.g. phase 2 of 5 gives 0.4. The index is one-based, so
    // the last phase fills the bar. Dividing as Float keeps it from truncating to 0 as integer
    // division would. A zero phase count gives NaN or Infinity, which Compose weight modifiers
    // reject because weights must be positive.
    val progress = phaseIndex / numberOfPhases.toFloat()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        EBBodySmallText(
            text = "$phaseIndex/$numberOfPhases",
            color = EBTheme.colors.onBackground
        )
        // Weights split what is left after the label: at 0.4 the divider takes 40 percent and the
        // spacer takes 60. startIndent keeps a small gap between the label and the bar.
        Divider(
            modifier = Modifier.weight(progress),
            color = EBTheme.colors.progress,
            thickness = progressIndicatorThickness,
            startIndent = Spacing.small
        )
        // Fills the remaining width so the divider length reflects the progress
        if (progress < 1f) {
            // This runs only below 1, because a weight of 0 or less is rejected; at 1 or above the
            // divider alone fills the row.
            Spacer(modifier = Modifier.weight(1f - progress))
        }
    }
}

@Composable
private fun OnboardingSkipButton(
    modifier: Modifier = Modifier,
    onSkip: () -> Unit
) {
    // The touch-target modifier comes before clickable, so the enlarged area around the short text
    // also responds to taps.
    EBBodySmallBoldText(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .clickable(onClick = onSkip),
        text = stringResource(R.string.onboarding_skip_button_text),
        color = EBTheme.colors.linkText
    )
}

private val progressIndicatorThickness = 4.dp
/**
 * Fixed width of the whole indicator, label included, not just the bar.
 */
private val progressIndicatorWidth = 200.dp
