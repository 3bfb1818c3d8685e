/*
 * Turns a Firebase RemoteMessage data payload into a notification Message, or an UnableToParse
 * error when a required key is absent. Only the data map is read, not any notification block. The
 * url is passed through the injected UriNormalizer before the Message is built.
 */
package com.callevik.android.pushnotifications.data

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.UnableToParse
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.android.pushnotifications.domain.model.Message
import com.google.firebase.messaging.RemoteMessage

class RemoteMessageParser(
    private val uriNormalizer: UriNormalizer
) {
    /**
     * The checks run in order, so the first missing key decides the error message: channel_id,
     * then title, then url.
     */
    fun parse(remoteMessage: RemoteMessage): Either<UnableToParse, Message> {
        val data: Map<String, String> = remoteMessage.data
        val channelId: String? = data["channel_id"]
        val title: String? = data["title"]
        val url: String? = data["url"]
        val body: String? = data["body"]

        // isNullOrBlank treats a missing key, an empty value and whitespace-only values alike as
        // absent.
        if (channelId.isNullOrBlank()) {
            return UnableToParse("The remote message does not contain a channel_id.").left()
        }

        if (title.isNullOrBlank()) {
            return UnableToParse("The remote message does not contain a title.").left()
        }

        if (url.isNullOrBlank()) {
            return UnableToParse("The remote message does not contain a url").left()
        }

        // body may be null or blank and is passed on as it is. Only url is normalized.
        return Message.Notification(
            channelId = channelId,
            title = title,
            body = body,
            url = uriNormalizer.normalize(url)
        ).right()
    }

    companion object
}
