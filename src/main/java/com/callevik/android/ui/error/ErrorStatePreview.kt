/*
 * Renders Compose previews of three error-state layouts, each in a light and a dark variant except
 * the title-and-icon layout, which has one. Each annotated function is a one-line entry point that
 * passes a night-mode flag to a private helper. The helper wraps fixed sample text in EBTheme and
 * calls the real composable with a no-op click handler. The class holds no state, so the previews
 * do not depend on one another or on the order they render in.
 */
package com.callevik.android.ui.error

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.app.ui.R

/**
 * Previews for ErrorState composables
 */
class ErrorStatePreview {
    /**
     * The shared group "link" pairs this preview with its dark twin, so tooling can filter them
     * together.
     */
    @Composable
    @Preview(showBackground = true, name = "ErrorState with link light", group = "link")
    private fun PreviewErrorStateLight() = PreviewErrorStateWithLink(false)

    @Composable
    @Preview(showBackground = true, name = "ErrorState with link dark", group = "link")
    private fun PreviewErrorStateDark() = PreviewErrorStateWithLink(true)

    @Composable
    @Preview(
        showBackground = true,
        name = "ErrorState with title and icon light",
        group = "title_icon",
    )
    /**
     * Passes false, so this layout is shown only with the light theme.
     */
    private fun PreviewErrorStateWithTitleAndIconDark() =
        PreviewErrorStateWithTitleAndIcon(false)

    /**
     * nightMode only picks the theme; the text and the empty click handler are the same in both
     * variants.
     */
    @Composable
    private fun PreviewErrorStateWithLink(nightMode: Boolean) {
        EBTheme(nightMode) {
            ErrorStateWithPlainLink(
                message = "Unable to find your ticket.",
                actionLabel = "Contact the organizer",
                onActionClick = {},
                secondaryText = "Check your internet connection and try again, or contact this " +
                    "event's organizer directly."
            )
        }
    }

    @Composable
    private fun PreviewErrorStateWithTitleAndIcon(nightMode: Boolean) {
        EBTheme(nightMode) {
            ErrorStateWithLeadingTitleAndIcon(
                message = "You don't have permission to view this page",
                title = "Title",
                iconId = R.drawable.callevik_logo,
            )
        }
    }

    @Composable
    @Preview(
        showBackground = true,
        name = "ErrorState with icon and primary button light",
        group = "icon_button"
    )
    private fun PreviewErrorStateWithIconAndPrimaryButtonLight() =
        PreviewErrorStateWithIconAndPrimaryButton(false)

    @Composable
    @Preview(
        showBackground = true,
        name = "ErrorState with icon and primary button dark",
        group = "icon_button"
    )
    private fun PreviewErrorStateWithIconAndPrimaryButtonnDark() =
        PreviewErrorStateWithIconAndPrimaryButton(true)

    /**
     * Neither caller passes icon, so the default empty composable is used and these previews show
     * no icon.
     */
    @Composable
    private fun PreviewErrorStateWithIconAndPrimaryButton(
        nightMode: Boolean,
        icon: @Composable () -> Unit = {}
    ) {
        EBTheme(nightMode) {
            ErrorStateWithIconAndPrimaryButton(
                modifier = Modifier.background(EBTheme.colors.background),
                message = "The two weeks period to rate the experience has expired and is no " +
                    "longer available.",
                actionLabel = "Close",
                onActionClick = {},
                icon = icon
            )
        }
    }
}
