/*
 * Drives the contact organizer form inside a bare activity against a StubServer on port 443, with
 * the event repository built by hand rather than injected. Opening the form loads the event and
 * waits for its organizer's profile id. A blank message must set the field's error and leave the
 * send item visible. A filled one must reach the server as an organizer_contact message aimed at
 * that organizer. What reached the server is read by reflection from the StubServer's internal
 * message list. The test switch is kept on except while a real send must go out.
 */
package com.callevik.attendee.legacy.organizer

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.android.features.eventdetail.datalegacy.di.ApiLegacyModule
import com.callevik.android.features.eventdetail.datalegacy.di.EventDetailLegacyModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.contactorganizer.viewModel.EventViewModel
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.event.repository.EventRepository
import com.callevik.attendee.legacy.network.EventService
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.server.StubServerTest
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.stub.StubServer
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Contact organizer: the form loads the event from the server stand-in to learn its
 * organizer, refuses an empty message without sending, and sends a filled one to the organizer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class ContactOrganizerTest {

    /**
     * Applies the attendee theme before super.onCreate so the form's themed views inflate in this
     * otherwise plain host.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme_Attendee)
            super.onCreate(savedInstanceState)
        }
    }

    /** The screen as ContactOrganizerFragment is, with what Hilt would inject given by hand. */
    class Form : InnerContactOrganizerFragment() {
        /**
         * Each time a view model is needed, the factory builds an EventViewModel over a new
         * repository from the companion object.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = viewModelFactory { initializer { EventViewModel(repository(requireContext().applicationContext)) } }
    }

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    /**
     * Order matters: the server starts, its host is written as server_override so network calls
     * reach it, then the shared component is set for the screens to use.
     */
    @Before
    fun start() {
        // the screens log to analytics as they open: under tests the shared Analytics sends nothing
        TestUtils.isRunningTests = true
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        ApplicationModule().provideUserPreferences(app).edit()
            .putString("server_override", server.host()).commit()
        CallevikComponent.component = AttendeeComponent(app)
    }

    @After
    fun stop() {
        TestUtils.isRunningTests = false
        server.stop()
    }

    /**
     * Runs main-looper work that is due within the next 100 ms.
     */
    private fun idle() = ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

    /**
     * Builds the form with its event id argument and silent analytics, then adds it with commitNow
     * so its view exists on return.
     */
    private fun open(eventId: String): Form {
        val form = Form().apply {
            arguments = bundleOf("mDestinationEventId" to eventId)
            analytics = NoAnalytics
        }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        // the event comes from the stand-in on a network thread; its organizer fills the form's profile id
        repeat(50) { if (form.destinationProfileId == null) { Thread.sleep(100); idle() } }
        return form
    }

    /**
     * Reads StubServer's private data.messages list by reflection. It keeps only organizer_contact
     * entries and pairs each targetId with its text; the !! throws if either is null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun contacts(): List<Pair<String, String>> {
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val messages = data.javaClass.getDeclaredField("messages").apply { isAccessible = true }.get(data) as List<Any>
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as String?
        return messages.filter { it.field("kind") == "organizer_contact" }.map { it.field("targetId")!! to it.field("text")!! }
    }

    /**
     * Fills name, e-mail and message; this.message names the binding's field, not the function's
     * parameter.
     */
    private fun Form.fill(message: String) = binding!!.apply {
        name.setText("Ada Lovelace")
        email.setText("ada@example.com")
        this.message.setText(message)
    }

    /**
     * Simulates a tap on the send menu item and returns it so the caller can check whether the
     * form hid it.
     */
    private fun Form.send(): RoboMenuItem =
        RoboMenuItem(R.id.menu_item_send_email).also { onOptionsItemSelected(it) }

    @Test
    fun `an empty message is refused and nothing is sent`() {
        // Three spaces test that a whitespace-only message counts as empty.
        val form = open("830000005359")
        form.fill("   ")
        val item = form.send()
        assertEquals(app.getString(R.string.contact_organizer_enter_message), form.binding!!.message.error)
        assertTrue("the send item stays for another try", item.isVisible)
        // Waits 300 ms so that any send started on another thread would have had time to arrive
        // before the list is checked.
        Thread.sleep(300)
        assertTrue(contacts().isEmpty())
    }

    @Test
    fun `a filled form is sent to the event's organizer`() {
        val form = open("830000005359")
        val organizer = form.destinationProfileId
        // The organizer is captured before sending because the target stored by the server is
        // compared with it.
        assertTrue("the organizer comes from the event", organizer != null)
        form.fill("Is there step-free access?")
        // the legacy calls refuse to go out while the test switch is on
        TestUtils.isRunningTests = false
        // On a valid send the form hides the send item, in contrast with the refused case, where
        // it stays visible.
        assertFalse(form.send().isVisible)
        // the send starts on the main thread and goes out on a network thread; its answer is not taken here
        // (the success toast needs the app's wrapper activity)
        repeat(50) { if (contacts().isEmpty()) { ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS); Thread.sleep(100) } }
        assertTrue("nothing reached the server; the screen shows ${form.binding!!.stateLayout.state}", contacts().isNotEmpty())
        // single() fails if more or fewer than one contact arrived.
        val (target, body) = contacts().single()
        assertEquals(organizer, target)
        // The body must carry both the typed text and question_about_event, so the form sends more
        // than the raw message.
        assertTrue(body, body.contains("Is there step-free access?") && body.contains("question_about_event"))
    }

    /**
     * Every Analytics call does nothing, so opening the screen records nothing.
     */
    private object NoAnalytics : Analytics {
        override fun trackScreen(screen: Analytics.Screen) = Unit
        override fun trackEvent(event: Event) = Unit
        override fun trackAffiliateCode(affiliateCode: AffiliateCode) = Unit
        override fun trackCampaign(url: String, path: String?, referrer: String?) = Unit
        override fun addSessionParameter(param: Param) = Unit
        override fun removeSessionParameter(paramId: ParamId) = Unit
        override fun addUserProperty(param: Param) = Unit
    }

    companion object {
        /**
         * Builds an EventRepository the way the app's modules would, over an in-memory Room
         * database. It is also called from other tests through the companion.
         */
        fun repository(context: android.content.Context): EventRepository {
            // In memory, so each call starts empty. Main-thread queries are allowed because the
            // form's work may touch the DAOs on the main looper.
            val room = Room.inMemoryDatabaseBuilder(context, AttendeeRoom::class.java).allowMainThreadQueries().build()
            // The legacy repository shares the same Room DAOs and reads on Dispatchers.IO. The
            // cast to StubServerTest.App throws if the context is any other application.
            val legacy = EventDetailLegacyModule().let {
                it.provideLegacyEventRepository(it.provideLegacyEventNetworkDataSource(
                    ApiLegacyModule().providesLegacyDestinationApi(context),
                    NetworkModule().provideApiCallProcessor((context as StubServerTest.App).moshi),
                    room.eventTagDao, room.destinationEventDao, Dispatchers.IO))
            }
            return EventRepository(EventService.buildForInjection(context), legacy, room.destinationEventDao,
                room.eventTagDao, room.saveStateDao)
        }
    }
}
