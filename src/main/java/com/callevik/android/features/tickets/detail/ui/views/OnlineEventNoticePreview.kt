/*
 * Shows OnlineEventNotice in three Compose previews, each wrapped in EBTheme. They cover a
 * non-online event, an online event with no details, and an online event given an
 * OnlineEventDetails value. The two online cases share one preview group, so the tooling shows
 * them together, while the non-online case has its own group.
 */
package com.callevik.android.features.tickets.detail.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.callevik.android.theme.EBTheme

class OnlineEventNoticePreview {

    /**
     * Preview for non online event.
     */
    @Preview(
        group = "Non Online Event",
        showBackground = true
    )
    @Composable
    fun NotOnlineInfo() {
        EBTheme {
            OnlineEventNotice(isOnlineEvent = false)
        }
    }

    /**
     * Preview for an online event without online details.
     */
    @Preview(
        group = "Preview for an online event",
        showBackground = true
    )
    @Composable
    fun OnlineEventWithoutInfo() {
        EBTheme {
            OnlineEventNotice(isOnlineEvent = true)
        }
    }

    /**
     * Preview for online event with online details the join button is visible.
     */
    @Preview(
        group = "Preview for an online event",
        showBackground = true
    )
    @Composable
    fun OnlineEventWithInfo() {
        EBTheme {
            // Only this preview passes onlineEventDetails; the other two use the parameter's
            // default.
            OnlineEventNotice(
                isOnlineEvent = true,
                onlineEventDetails = OnlineEventDetails(
                    url = "https://live.example/...",
                    urlText = "12345",
                    phone = "12345",
                    extra = "12345"
                )
            )
        }
    }
}
