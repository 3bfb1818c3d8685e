/*
 * Error type for internal deep-link resolution whose message embeds the link that could not be
 * matched to a path.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.internal

sealed class InternalDeepLinkError(val message: String) {
    data class InternalDeeplinkPathNotFoundError(private val deeplink: String?) : InternalDeepLinkError(
        message = "Deeplink path not found: $deeplink",
    )
}
