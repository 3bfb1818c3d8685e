/*
 * Renders a one-line session date that slides left when the session index rises and right
 * otherwise, with a shimmer over placeholder text while loading. The composable keeps the last two
 * session indices in remembered state and updates them during composition when the parameter
 * changes. It then compares those two indices to pick the slide direction. Nothing is drawn when
 * the resolved date is empty.
 */
package com.callevik.android.features.eventdetail.ui.presentation.newhierarchy.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui1000
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer
import unnamed.EBBodyLargeMediumText

/**
 * Shows the date of the selected session, sliding left or right when the session changes.
 * While loading, a placeholder date is shown with a shimmer; a hidden or empty date shows nothing.
 */
@Composable
fun DateHierarchy(
    modifier: Modifier = Modifier,
    state: DateState = DateState.Loading,
    currentSession: Int = 0
) {
    // Both start at the first index; previous only changes when a new index arrives, so the
    // direction survives recompositions that keep the same session.
    val current = remember { mutableIntStateOf(currentSession) }
    val previous = remember { mutableIntStateOf(currentSession) }

    // The shift runs before the comparison below, e.g. moving from session 2 to 3 sets previous to
    // 2 and current to 3.
    if (currentSession != current.intValue) {
        previous.intValue = current.intValue
        current.intValue = currentSession
    }

    // Example: 2 to 3 gives true and a left slide; 3 to 1, or an unchanged index, gives false and
    // a right slide.
    val isNextSession = previous.intValue < current.intValue

    val (status, date) = when (state) {
        DateState.Loading -> PlaceholderStatus.LOADING to DUMMY_DATE_TEXT
        // Hidden becomes an empty date so the early return below drops it.
        DateState.Hidden -> PlaceholderStatus.CONTENT to ""
        is DateState.Content -> PlaceholderStatus.CONTENT to state.date
    }

    // Returning here also removes AnimatedContent, so an empty date gets no exit slide.
    if (date.isEmpty()) return

    // The animation keys on the date text, so a session change that keeps the same text does not
    // slide.
    AnimatedContent(
        targetState = date,
        transitionSpec = {
            val direction = when {
                // Enter and exit use the same direction, so the old date leaves the way the new
                // one arrives.
                isNextSession -> AnimatedContentTransitionScope.SlideDirection.Left
                else -> AnimatedContentTransitionScope.SlideDirection.Right
            }

            slideIntoContainer(towards = direction) togetherWith slideOutOfContainer(towards = direction)
        },
        label = "Date"
    ) { currentDate ->
        EBBodyLargeMediumText(
            text = currentDate,
            modifier = modifier
                .applyLoadingShimmer(
                    status = status,
                    shape = RoundedCornerShape(Spacing.XSmall)
                ),
            color = EBTheme.colors.ui1000,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

// Placeholder text shown under the shimmer while loading
private const val DUMMY_DATE_TEXT = "Friday, April 7 · 10pm"
