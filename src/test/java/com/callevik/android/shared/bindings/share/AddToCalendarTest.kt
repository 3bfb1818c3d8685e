/*
 * Starts a StubServer, points the legacy Retrofit stack at it through the server_override
 * preference and fetches one event through DestinationEventService. It passes the event's
 * schedulable form to the AddToCalendar binding, then reads the started activity's intent from the
 * application's shadow. The server is started before each test and stopped after it.
 */
package com.callevik.android.shared.bindings.share

import android.content.Intent
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.attendee.DestinationEventService
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Add to calendar: an event of the server stand-in, through the app's binding, hands the
 * device calendar an insert intent with the event's dates, name and venue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class AddToCalendarTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        // commit() writes synchronously, so the override is in place before the first web-service
        // call reads the preferences.
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
        // Nulls HttpClientFactory's static retrofitOkHttpClient by reflection, so a client left by
        // an earlier test with another host is not reused against this server.
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `adding an event to the calendar hands its dates, name and venue to the calendar`() {
        val event = RetrofitTools.createWebService(app, DestinationEventService::class.java)
            .getAllEvents(eventIds = "830000005359", pagination = emptyMap()).execute().list.single()

        AddToCalendarBinding().provideAddToCalendar(app, LoggerModule().provideLogger()).schedule(event.toScheduleable())

        // The binding was given the application context, so the intent it starts is queued on the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        // Both times are epoch millis; getLongExtra's default of 0 only comes back when the extra
        // is missing.
        assertEquals(event.getStartInMillis(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(event.getEnd()!!.timeInMillis, intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        assertEquals(event.timeZone, intent.getStringExtra(CalendarContract.Events.EVENT_TIMEZONE))
        assertEquals(event.name, intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals(event.venue!!.getFullDisplayString(), intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        // The intent must not mark the event as lasting all day.
        assertFalse(intent.getBooleanExtra(CalendarContract.Events.ALL_DAY, false))
    }
}
