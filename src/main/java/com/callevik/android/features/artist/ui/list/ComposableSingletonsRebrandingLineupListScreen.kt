/*
 * Keeps three composable UI pieces as shared instances: a one-line, full-width text with empty
 * content, a back chevron icon tinted from the theme, and a sample lineup that passes six
 * hard-coded performers to RebrandingLineupListScreen. The pieces share no state and need no call
 * order. Each is a self-contained @Composable () -> Unit that a caller invokes inside a
 * composition. The sample performers repeat the same long name, tagline and biography text, so
 * they test wrapping and truncation rather than real content.
 */
package com.callevik.android.features.artist.ui.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.callevik.android.features.artist.ui.R
import com.callevik.android.features.artist.ui.model.PerformerUi
import com.callevik.android.features.eventdetail.domain.model.Kind
import com.callevik.android.marmalade.MarmaladeTheme

/**
 * Because this is a Kotlin object, each lambda below is created once, on first access. Every
 * caller then reuses that same instance, so passing one as a parameter does not give Compose a new
 * lambda object on each recomposition.
 */
object `ComposableSingletons$RebrandingLineupListScreenKt` {
    /**
     * The text is empty and the modifier fills the available width, so this renders a single-line
     * slot that takes up horizontal space. The maxLines = 1 and TextOverflow.Ellipsis settings
     * would only show an effect if longer content were rendered here.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = "",
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    /**
     * The content description comes from the nav_bar_back string resource, so screen readers
     * announce the icon in the current locale. The tint is read from MarmaladeTheme.semanticColors
     * at composition time rather than fixed, so it follows the surrounding theme.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ChevronLeft,
            contentDescription = stringResource(R.string.nav_bar_back),
            tint = MarmaladeTheme.semanticColors.core.action.base,
        )
    }

    // Sample lineup content with placeholder performers
    internal val `lambda-3`: @Composable () -> Unit = {
        val performers = listOf(
            PerformerUi("1", "Name that could stretch to two lines", "Here is a tagline that goes to three lines. Here is a tagline that goes to three lines.", PerformerUi.Role.HEADLINER, 1, "Here is a biography that goes to three lines. Here is a biography that goes to three lines.", listOf(PerformerUi.Image("https://placehold.co/300x300", "https://placehold.co/300x300", "https://placehold.co/300x300")), emptyList()),
            PerformerUi("2", "Name that could stretch to two lines", "Here is a tagline that goes to three lines. Here is a tagline that goes to three lines.", PerformerUi.Role.HEADLINER, 1, "Here is a biography that goes to three lines. Here is a biography that goes to three lines.", listOf(PerformerUi.Image("https://placehold.co/300x300", "https://placehold.co/300x300", "https://placehold.co/300x300")), emptyList()),
            PerformerUi("3", "Name that could stretch to two lines", "Here is a tagline that goes to three lines. Here is a tagline that goes to three lines.", PerformerUi.Role.SUPPORTER, 1, "Here is a biography that goes to three lines. Here is a biography that goes to three lines.", listOf(PerformerUi.Image("https://placehold.co/300x300", "https://placehold.co/300x300", "https://placehold.co/300x300")), emptyList()),
            PerformerUi("4", "Name that could stretch to two lines", "Here is a tagline that goes to three lines. Here is a tagline that goes to three lines.", PerformerUi.Role.SUPPORTER, 1, "Here is a biography that goes to three lines. Here is a biography that goes to three lines.", listOf(PerformerUi.Image("https://placehold.co/300x300", "https://placehold.co/300x300", "https://placehold.co/300x300")), emptyList()),
            PerformerUi("5", "Name that could stretch to two lines", "Here is a tagline that goes to three lines. Here is a tagline that goes to three lines.", PerformerUi.Role.SUPPORTER, 1, "Here is a biography that goes to three lines. Here is a biography that goes to three lines.", listOf(PerformerUi.Image("https://placehold.co/300x300", "https://placehold.co/300x300", "https://placehold.co/300x300")), emptyList()),
            PerformerUi("6", "Name that could stretch to two lines", "Here is a tagline that goes to three lines. Here is a tagline that goes to three lines.", PerformerUi.Role.SUPPORTER, 1, "Here is a biography that goes to three lines. Here is a biography that goes to three lines.", listOf(PerformerUi.Image("https://placehold.co/300x300", "https://placehold.co/300x300", "https://placehold.co/300x300")), emptyList()),
        )
        RebrandingLineupListScreen(
            kind = Kind.LINEUP,
            performers = performers,
        )
    }
}
