/*
 * Drives the report form in a bare host activity against a StubServer on port 443. The form must
 * list as many reasons as apply to an event. A bad e-mail and no reason must set both errors and
 * send nothing. A complete report must reach the server as an event_report message aimed at the
 * event. The test switch stays on except while a real send must go out, and sent messages are read
 * by reflection from the server's internal list, as in ContactOrganizerTest.
 */
package com.callevik.attendee.legacy.report

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.organizer.ContactOrganizerTest
import com.callevik.attendee.legacy.report.model.ReportReason
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.server.StubServerTest
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Report event: the native report form lists the event's reasons, refuses a report
 * without a reason or a valid e-mail, and sends a complete one to the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class ReportEventTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    /**
     * Order matters: the server starts, its host is written as server_override, then the shared
     * component is set before any screen opens.
     */
    @Before
    fun start() {
        // the screens log to analytics as they open: under tests the shared Analytics sends nothing
        TestUtils.isRunningTests = true
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
        CallevikComponent.component = AttendeeComponent(app)
    }

    @After
    fun stop() {
        TestUtils.isRunningTests = false
        server.stop()
    }

    /**
     * Reuses ContactOrganizerTest's themed host, adds the form with commitNow, and idles the main
     * looper once so posted setup has run.
     */
    private fun open(): ReportFragment {
        val form = ReportFragment().apply { arguments = bundleOf("event_id" to EVENT) }
        val host = Robolectric.buildActivity(ContactOrganizerTest.Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return form
    }

    @Suppress("UNCHECKED_CAST")
    private fun reports(): List<Pair<String, String>> {
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val messages = data.javaClass.getDeclaredField("messages").apply { isAccessible = true }.get(data) as List<Any>
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as String?
        return messages.filter { it.field("kind") == "event_report" }.map { it.field("targetId")!! to it.field("text")!! }
    }

    /**
     * Simulates tapping the accept item, which is how the form is submitted.
     */
    private fun ReportFragment.accept() = onOptionsItemSelected(RoboMenuItem(R.id.navigation_accept))

    @Test
    fun `a report without a reason or a valid e-mail is refused and nothing is sent`() {
        val form = open()
        val binding = form.binding!!
        // The menu must hold exactly the reasons that apply to events, not every ReportReason.
        assertEquals(ReportReason.values().count { it.isApplicableToEvent }, binding.reason.getMenu().size())
        binding.email.setText("not-an-email")
        form.accept()
        assertEquals(app.getString(R.string.contact_organizer_enter_valid_email), binding.email.error)
        assertEquals(app.getString(R.string.contact_organizer_select_contact_reason), binding.reason.error)
        // Waits 300 ms so that any send started on another thread would have had time to arrive
        // before checking.
        Thread.sleep(300)
        assertTrue(reports().isEmpty())
    }

    @Test
    fun `a complete report is sent for the event with its reason`() {
        val form = open()
        val binding = form.binding!!
        // Picks the first listed reason by its title.
        binding.reason.setSelectedText(binding.reason.getMenu().getItem(0).title)
        binding.email.setText("ada@example.com")
        binding.message.setText("The date on the page is wrong")
        // the legacy calls refuse to go out while the test switch is on
        TestUtils.isRunningTests = false
        form.accept()
        // A null error shows the e-mail passed validation, so the send went ahead.
        assertNull(binding.email.error)
        // the send starts on the main thread and goes out on a network thread; its answer is not taken here
        // (the success toast needs the app's wrapper activity)
        repeat(50) { if (reports().isEmpty()) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(100) } }
        assertTrue("nothing reached the server; the screen shows ${form.binding!!.stateLayout.state}", reports().isNotEmpty())
        val (target, body) = reports().single()
        // The report's target must be the event id passed to the form.
        assertEquals(EVENT, target)
        // The body carries both the typed message and the e-mail address.
        assertTrue(body, body.contains("The date on the page is wrong") && body.contains("ada@example.com"))
    }

    private companion object {
        const val EVENT = "830000005359"
    }
}
