/*
 * Adds one item to a lazy list that shows a compact error state when a location could not be
 * established. The item has a networking issue message, a try-again link and a retry drawable
 * icon, and a tap on the link calls the caller's retry callback.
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
import com.callevik.android.ui.icons.SimpleIcon

/**
 * Displays an error state item when a location could not be established,
 * with a networking issue text and a retry action.
 */
internal fun LazyListScope.searchLocationErrorView(retryCallback: () -> Unit) {
    // Emits a single item, placed wherever the caller invokes this inside its list builder.
    item {
        // No titleMessage is passed, so the component uses its own default for that parameter. The
        // texts are read from string resources during composition.
        CompactErrorStateWithLink(
            errorMessage = stringResource(R.string.networking_issue_dialog_text),
            ctaText = stringResource(R.string.try_again),
            onClick = { retryCallback() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = Spacing.xxxLarge)
                .background(color = EBTheme.colors.background),
            icon = { SimpleIcon(iconId = R.drawable.ic_new_retry) },
        )
    }
}
