package com.callevik.android.features.tickets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasContentDescription
import androidx.core.view.children
import com.callevik.android.features.tickets.detail.ui.presentation.TicketDetailsComposeFragment
import com.callevik.attendee.R
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.attendee.legacy.ticket.TicketsFragment
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import com.callevik.shared.login.AppScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tickets screens as they open while Split can't be reached (the post-order form off, the new
 * ticket details screen on by default): MyTicketsScreenBuilder opens the legacy TicketsFragment, filled by the
 * tickets sync from the stand-in, and a ticket opens TicketDetailsComposeFragment with its barcode.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyTicketScreensTest : AppScreenTest() {

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views) ?: emptySequence())

    private fun shown(text: String) =
        views(main.window.decorView).firstOrNull { it.isShown && it is TextView && it.text.toString() == text }

    @Test
    fun `the legacy tickets list opens the new ticket details with the barcode`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()

        val off = object : PostOrderFormStatus { override suspend fun enabled() = false }
        MyTicketsScreenBuilder(off).get().open(main)
        waitFor { top() is TicketsFragment && shown("Golden Gate Jazz Nights") != null }

        var row: View? = shown("Golden Gate Jazz Nights")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        assertTrue(row!!.performClick())
        node(hasContentDescription(text(R.string.ticket_details_barcode_content_description)))
        assertTrue(top() is TicketDetailsComposeFragment)
    }
}
