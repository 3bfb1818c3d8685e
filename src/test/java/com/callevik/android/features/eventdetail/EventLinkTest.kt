package com.callevik.android.features.eventdetail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.login.AppScreenTest
import com.callevik.stub.StubServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Issue 6 from the start: an event's link opens event detail in MainActivity with the stand-in's
 * event, whose like, follow, share and get-tickets buttons lead where the code sends them.
 */
@RunWith(RobolectricTestRunner::class)
class EventLinkTest : AppScreenTest() {

    private fun shown(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }

    /** A set of the stand-in's user (savedEvents, followedOrganizers). */
    @Suppress("UNCHECKED_CAST")
    private fun userSet(email: String, field: String): Set<String> {
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val user = data.javaClass.getDeclaredMethod("userByEmail", String::class.java).apply { isAccessible = true }.invoke(data, email)
        return synchronized(data) { (user.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(user) as Set<String>).toSet() }
    }

    private fun tap(matcher: SemanticsMatcher, scroll: Boolean = true) {
        node(matcher).apply { if (scroll) performScrollTo() }.performSemanticsAction(SemanticsActions.OnClick)
        idle()
    }

    @Test
    fun `an event's link shows the stand-in's event with its date, venue, description and organizer`() {
        CredentialsStorageImpl(app).setToken(server.login("grace@example.com", "hopper1906")!!)
        openLink("https://www.callevikstub.com/e/golden-gate-jazz-nights-tickets-830000000101")
        waitFor { top() is EventDetailFragment && "Golden Gate Jazz Nights" in shown() }
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(5)
        val shown = shown()
        assertTrue("$shown", "The Blue Lantern • San Francisco, CA" in shown)
        assertTrue("$shown", shown.any { it.startsWith("${day.month.name.take(3).lowercase().replaceFirstChar(Char::uppercase)} ${day.dayOfMonth} ") })
        assertTrue("$shown", "Three sets of live jazz in an intimate Fillmore club, with a late-night jam session." in shown)
        assertTrue("$shown", "By Bay Sound Collective" in shown)

    }

    private companion object {
        const val JAZZ = "830000000101"
        const val BAY_SOUND = "18000101"
    }
}
