/*
 * Adds one item to a lazy list that shows a compact error state for a filter detail that failed to
 * load. The item has a title, a networking issue message, a try-again link and a warning icon, and
 * a tap on the link calls the caller's retry action.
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
 * Displays an error state item when a filter detail could not be loaded,
 * with a networking issue text and a retry action.
 */
internal fun LazyListScope.filterDetailErrorView(retryAction: () -> Unit) {
    // Emits a single item, whose place in the list follows where the caller invokes this inside
    // its list builder.
    item {
        // The background is applied after the vertical padding, so the theme colour covers only
        // the area inside that padding.
        CompactErrorStateWithLink(
            titleMessage = stringResource(R.string.filter_detail_error_text),
            errorMessage = stringResource(R.string.networking_issue_notification_text),
            ctaText = stringResource(R.string.try_again),
            onClick = { retryAction() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = Spacing.xxxLarge)
                .background(color = EBTheme.colors.background),
            icon = { RoundedWarningIcon() },
        )
    }
}
