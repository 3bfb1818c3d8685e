/*
 * Adds one item to a lazy list that shows a compact network error state. The item has a networking
 * issue title and message, a try-again link and a warning icon, and a tap on the link calls the
 * caller's retry callback.
 */
package com.callevik.android.features.search.presentation.composable.view.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.callevik.android.features.search.R
import com.callevik.android.theme.EBTheme
import com.callevik.android.theme.dimension.Spacing
import com.callevik.android.ui.error.CompactErrorStateWithLink
import com.callevik.android.ui.icons.RoundedWarningIcon

/**
 * Displays a network loading error state with a networking
 * issue notification title, text and warning icon.
 */
internal fun LazyListScope.searchNetworkErrorView(retryCallback: () -> Unit) {
    // Emits a single item, placed wherever the caller invokes this inside its list builder.
    item {
        // Modifiers apply in order: the item fills the available width and height and takes
        // vertical padding of Spacing.xxxLarge. Only then is it painted with the theme background,
        // so the padded band is left unpainted.
        CompactErrorStateWithLink(
            titleMessage = stringResource(R.string.networking_issue_notification_title),
            errorMessage = stringResource(R.string.networking_issue_notification_text),
            ctaText = stringResource(R.string.try_again),
            onClick = { retryCallback() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = Spacing.xxxLarge)
                .background(color = EBTheme.colors.background),
            icon = { RoundedWarningIcon() },
        )
    }
}
