package com.callevik.attendee.rebranding.deeplink

/**
 * Why DeepLinkPreprocessor could not turn an external link into an internal one; the message is
 * what the handlers log and report.
 */
sealed class DeepLinkPreprocessorError(val message: String) {
    data class DeeplinkIdNotFound(val path: String?) : DeepLinkPreprocessorError(
        message = "Deeplink id not found: $path",
    )

    data class DeeplinkPathNotFoundError(val deeplink: String?) : DeepLinkPreprocessorError(
        message = "Deeplink path not found: $deeplink",
    )
}
