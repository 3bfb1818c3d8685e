/*
 * Holds composable lambdas for error-state content as vals of a singleton object, so each lambda
 * is created once, on first access, and then reused. Most are samples with hard-coded messages and
 * empty click handlers, and lambda6 passes lambda5 as its icon.
 */
package com.callevik.android.ui.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.icons.RoundedWarningIcon
import com.callevik.android.ui.icons.SimpleIcon
import com.callevik.icons.R

@Suppress("ktlint")
internal object ComposableSingletons {
    // Shared composable lambdas used by the error state composables and their previews.
    internal object ErrorStateKt {
        /**
         * lambda1, lambda2 and lambda7 each draw a default RoundedWarningIcon, but they are three
         * separate vals, not one shared instance.
         */
        val lambda1: @Composable () -> Unit = { RoundedWarningIcon() }

        val lambda2: @Composable () -> Unit = { RoundedWarningIcon() }

        /**
         * The click handler is empty, so pressing the button does nothing.
         */
        val lambda3: @Composable () -> Unit = {
            FullScreenErrorStateWithButton(
                modifier = Modifier.background(EBTheme.colors.background),
                errorMessage = "The two weeks period to rate the experience has expired and is no longer available.",
                ctaText = "Close",
                onClick = { },
            )
        }

        /**
         * Background comes before padding in the chain, so the padded margin is filled with the
         * background color too.
         */
        val lambda4: @Composable () -> Unit = {
            CompactErrorStateWithLink(
                modifier = Modifier
                    .background(EBTheme.colors.background)
                    .padding(Spacing.normal),
                errorMessage = "Sorry, something went wrong and we can’t show rating details right now.",
                onClick = { },
                ctaText = "Try again",
            )
        }

        internal val lambda5: @Composable () -> Unit = { SimpleIcon(drawableResId = R.drawable.ic_alert_chunky_48dp) }

        /**
         * Unlike lambda4, this passes a title and an explicit icon, and sets no modifier.
         */
        val lambda6: @Composable () -> Unit = {
            CompactErrorStateWithLink(
                titleMessage = "The new Title",
                errorMessage = "Oops! Something went wrong",
                ctaText = "Retry",
                onClick = { },
                icon = lambda5,
            )
        }

        val lambda7: @Composable () -> Unit = { RoundedWarningIcon() }
    }
}
