/*
 * Checks how RemoteMessageParser turns a Firebase RemoteMessage's data map into a Message. A map
 * with channel_id, title and url gives Right holding a Message.Notification whose url has passed
 * through the injected UriNormalizer. A map missing any of the three, or with a blank title, gives
 * Left.
 */
package com.callevik.android.pushnotifications.data

import com.callevik.android.language.core.Either
import com.callevik.android.pushnotifications.domain.model.Message
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteMessageParserTest {

    private val parser = RemoteMessageParser(object : UriNormalizer {
        override fun normalize(uri: String) = uri.removePrefix("https://www.example.com/")
    })

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("push@test").setData(mapOf(*data)).build()

    @Test
    fun `a push with channel, title and url becomes a notification with the normalized url`() {
        val result = parser.parse(
            message("channel_id" to "social", "title" to "Hi", "url" to "https://www.example.com/e/1")
        )
        val notification = (result as Either.Right).value as Message.Notification
        assertEquals("social", notification.channel)
        assertEquals("Hi", notification.title)
        assertNull(notification.body)
        assertEquals("e/1", notification.url)
    }

    @Test
    fun `a push without channel, title or url is not shown`() {
        assertTrue(parser.parse(message("title" to "Hi", "url" to "u")).isLeft())
        // A title of a single space is refused just like a missing one.
        assertTrue(parser.parse(message("channel_id" to "social", "title" to " ", "url" to "u")).isLeft())
        assertTrue(parser.parse(message("channel_id" to "social", "title" to "Hi")).isLeft())
    }
}
