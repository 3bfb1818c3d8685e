/*
 * Renders the manage-order section and its parts as Compose previews, each wrapped in
 * EBTheme(false) and fed fixed sample models. The full section and the content-only preview get
 * the same inputs: the NoRequestMade refund state, five empty callbacks and a RefundUiModel built
 * with false and no-op two-argument lambdas, so taps change nothing.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.callevik.android.theme.EBTheme
import com.callevik.attendee.legacy.ticket.compose.presentation.model.AttendeeUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.EventUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.model.RefundUiModel
import com.callevik.attendee.legacy.ticket.compose.presentation.state.RefundRequestState

class ManageOrderSectionPreview {

    @Preview
    @Composable
    fun ManageOrderSectionLoading() = EBTheme(false) {
        // Takes no arguments, so this preview needs no sample event or attendee.
        ManageOrderSectionShimmer()
    }

    @Preview
    @Composable
    private fun ManageOrderCollapsed() = EBTheme(false) {
        ManageOrderSection(
            makeEvent(),
            makeAttendee(),
            RefundRequestState.NoRequestMade,
            {},
            {},
            {},
            {},
            {},
            RefundUiModel(false, { _, _ -> }, { _, _ -> }, { _, _ -> }),
        )
    }

    @Preview
    @Composable
    private fun OnlyHeader() = EBTheme(false) {
        ManageOrderHeader()
    }

    @Preview
    @Composable
    private fun OnlyContent() = EBTheme(false) {
        // Only this preview adds a Surface, so the content is drawn over the theme's background
        // color.
        Surface(color = EBTheme.colors.background) {
            ManageOrderContent(
                makeEvent(),
                makeAttendee(),
                RefundRequestState.NoRequestMade,
                {},
                {},
                {},
                {},
                {},
                RefundUiModel(false, { _, _ -> }, { _, _ -> }, { _, _ -> }),
            )
        }
    }

    @Preview
    @Composable
    private fun MenuItemPreview() = EBTheme(false) {
        ManageOrderMenuItem()
    }

    /**
     * Overrides just the title of the sample event; both previews that take an event share this
     * builder.
     */
    fun makeEvent(): EventUiModel = EventUiModel.sampleUiModel(
        title = "Battle of the Decades: 60s 70s 80s 90s Dance Party",
    )

    fun makeAttendee(): AttendeeUiModel = AttendeeUiModel.sampleUiModel()
}
