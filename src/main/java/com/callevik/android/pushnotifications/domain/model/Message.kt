/*
 * Models a message to show, either a notification with a body and URL or an ongoing progress
 * message, sharing a channel, a title and an id that may be unset.
 */
package com.callevik.android.pushnotifications.domain.model

sealed class Message private constructor(
    private val id: Int,
    val channel: String,
    val title: String,
) {
    /**
     * An id of 0 counts as unset, so the fallback supplies one; Notification defaults its id to 0.
     */
    fun ifIdNotSet(fallback: () -> Int) = if (id == 0) fallback() else id

    class Notification(
        id: Int = 0,
        channelId: String,
        title: String,
        val body: String?,
        val url: String,
    ) : Message(
            id = id,
            channel = channelId,
            title = title,
        )

    class Ongoing(
        id: Int,
        channel: String,
        title: String,
        val total: Int,
        val progress: Int,
        private val indeterminate: Boolean,
    ) : Message(
            id = id,
            channel = channel,
            title = title,
        )
}
