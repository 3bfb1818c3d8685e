/*
 * Renders the manage-order section and its parts in Compose previews, each wrapped in EBTheme so
 * theme colors and styles resolve. Two shared fixtures, a paid order with no refund request under
 * a days-pending refund policy and a downloadable barcode, feed both the full section and its
 * content alone. Those two previews therefore show the same data. The header and menu item
 * previews need no state.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.features.tickets.detail.ui.model.BarcodeState
import com.callevik.android.features.tickets.detail.ui.model.RefundPolicy
import com.callevik.android.features.tickets.detail.ui.model.RefundRequestState
import com.callevik.android.theme.EBTheme

class ManageOrderSectionPreview {

    /**
     * Shared by the collapsed and content-only previews, so both render identical order data.
     */
    private val STATE = ManageOrderSectionState(
        url = "1234",
        refundPolicy = RefundPolicy.DaysPending(9),
        refundRequestState = RefundRequestState.NoRequest.Paid,
    )

    /**
     * Passed as barcodeState to the section and as downloadState to Content, so both render the
     * downloadable case.
     */
    private val DOWNLOAD_STATE = BarcodeState.Available.Downloadable("1234")

    @Preview(
        group = "Collapsed",
        showBackground = true,
    )
    @Composable
    private fun ManageOrderCollapsed() {
        EBTheme {
            ManageOrderSection(
                state = STATE,
                barcodeState = DOWNLOAD_STATE,
            )
        }
    }

    @Preview(
        group = "Only header",
        showBackground = true,
    )
    @Composable
    private fun OnlyHeader() {
        EBTheme {
            MenuHeader()
        }
    }

    @Preview(
        group = "Content only",
        showBackground = true,
    )
    @Composable
    private fun ContentOnly() {
        EBTheme {
            // Only the content preview adds a Surface with the theme background, since Content is
            // drawn here without the section around it.
            Surface(color = EBTheme.colors.background) {
                Content(
                    manageOrderSectionState = STATE,
                    downloadState = DOWNLOAD_STATE,
                )
            }
        }
    }

    @Preview(
        group = "Menu item",
        showBackground = true,
    )
    @Composable
    private fun MenuItemPreview() {
        EBTheme {
            MenuItem(
                icon = R.drawable.ic_eb_downloadcircle_24_1,
                iconDescription = R.string.detail_download_icon_description,
                title = R.string.detail_download_title,
                onClick = {},
            )
        }
    }
}
