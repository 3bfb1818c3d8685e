/*
 * Domain message states, mapped one-to-one from MessageStatusDto.
 */
package com.callevik.android.features.userprofile.data.model

internal enum class MessageStatus {
    Unviewed,
    Viewed,
    Read,
    Hidden,
}
