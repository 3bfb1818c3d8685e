package com.callevik.android.features.eventdetail.presentation.newhierarchy.views

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.color.ui1000
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.PlaceholderStatus
import com.callevik.android.ui.applyLoadingShimmer

import unnamed.EBBodyLargeMediumText

private const val DUMMY_DATE_TEXT = "Friday, April 7 · 10pm"

/**
 * An [EBBodyLargeMediumText] to display the data for
 * event date and time.
 *
 * @param modifier Modifier applied to the date text.
 * @param state UI state to display in this info block.
 * @param currentSession Zero-based session index so user can navigate between them.
 * To facilitate animations, the previous index is needed; it is tracked internally
 * so the relative position is always known.
 */
@Composable
fun DateHierarchy(
    modifier: Modifier = Modifier,
    state: DateState = DateState.Loading,
    currentSession: Int = 0,
) {
    // Holds the session index from the latest recomposition; together with oldSessionState it
    // records the last change, not the whole history.
    var newSessionState by remember { mutableIntStateOf(currentSession) }
    var oldSessionState by remember { mutableIntStateOf(currentSession) }

    // Only a changed index shifts the pair, so recompositions with the same index keep the slide
    // direction of the last move. Going from 2 to 3 gives old 2, new 3 and a leftward slide.
    if (currentSession != newSessionState) {
        oldSessionState = newSessionState
        newSessionState = currentSession
    }

    // Equal indices, as on first composition, count as not next and slide right.
    val isNextSession = oldSessionState < newSessionState

    // While loading, placeholder text sizes the shimmer so the row keeps the height and width of a
    // real date.
    val (status, dateState) = when (state) {
        DateState.Loading -> PlaceholderStatus.LOADING to DUMMY_DATE_TEXT
        is DateState.Content -> PlaceholderStatus.CONTENT to state.date
    }

    // Keyed on isNextSession so the lambda is rebuilt only when the direction flips, not on every
    // recomposition.
    val transitionSpec: AnimatedContentTransitionScope<String>.() -> ContentTransform =
        remember(isNextSession) {
            {
                val direction = when {
                    isNextSession -> AnimatedContentTransitionScope.SlideDirection.Left
                    else -> AnimatedContentTransitionScope.SlideDirection.Right
                }

                // Both halves use the same direction, so the old date leaves on the side the new
                // one pushes it toward.
                slideIntoContainer(direction) togetherWith
                    slideOutOfContainer(direction)
            }
        }

    // A change of the date string starts the slide; a new session index whose text is identical
    // does not animate.
    AnimatedContent(targetState = dateState, transitionSpec = transitionSpec, label = "Date") { currentDate ->
        EBBodyLargeMediumText(
            text = currentDate,
            modifier = modifier.applyLoadingShimmer(
                placeholderStatus = status,
                RoundedCornerShape(Spacing.XSmall),
            ),
            textColor = EBTheme.colors.ui1000,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
