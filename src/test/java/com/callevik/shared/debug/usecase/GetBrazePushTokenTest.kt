/*
 * Builds GetBrazePushToken over a fixed Braze id and checks both forms it returns: the full token,
 * and the shortened text shown on the debug screen. It covers an empty id and a 30-character one.
 */
package com.callevik.shared.debug.usecase

import com.callevik.shared.push.di.GetBrazeID
import org.junit.Assert.assertEquals
import org.junit.Test

class GetBrazePushTokenTest {

    private fun tokenFor(brazeId: String) = GetBrazePushToken(object : GetBrazeID {
        override fun invoke() = brazeId
    })()

    @Test
    fun `an empty Braze id shows as not available on the debug screen`() {
        val token = tokenFor("")

        assertEquals("-", token.token)
        assertEquals("Token not available", token.shortened)
    }

    @Test
    fun `a Braze id is shown by its first and last ten characters`() {
        val token = tokenFor("0123456789abcdefghijABCDEFGHIJ")

        assertEquals("0123456789abcdefghijABCDEFGHIJ", token.token)
        // With 30 characters, the first ten and last ten are kept around "...", and the middle ten
        // are dropped.
        assertEquals("0123456789...ABCDEFGHIJ", token.shortened)
    }
}
