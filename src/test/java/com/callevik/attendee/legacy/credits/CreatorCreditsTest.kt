/*
 * Tests creator credits in two ways: by calling the user virtual incentives service directly with
 * a time the credits must be usable on, and by hosting CreatorCreditsFragment and reading its
 * recycler adapter. The screen test swaps the shared Analytics override and SharedApplication's
 * application by reflection. The @After hook sets both back to null, so later tests do not inherit
 * them. A separate test checks that the timestamp the app sends is really in UTC.
 */
package com.callevik.attendee.legacy.credits

import android.os.Looper
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.common.utilities.DestinationFormatUtils
import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.credits.holders.CreatorCreditsOrganizationRow
import com.callevik.attendee.legacy.credits.holders.MessageCreditRow
import com.callevik.attendee.legacy.organizer.ContactOrganizerTest
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.common.Price
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.server.SignedInStubTest
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import com.callevik.android.analytics.Analytics as AnalyticsDI

/** Creator credits from the stand-in: the service the credits screen reads, and the screen. */
@RunWith(RobolectricTestRunner::class)
class CreatorCreditsTest : SignedInStubTest() {

    /**
     * Sends the time without fractional seconds: 10:30:15.250 goes out as the date, then
     * T10:30:15. `LocalDateTime.toString` omits zero seconds, so 10:30:00 goes out as T10:30.
     */
    private fun creditsUsableOn(date: LocalDateTime) = AttendeeComponent.component.getUserVirtualIncentivesService()
        .getUserVirtualIncentives(null, date.withNano(0).toString()).execute().list

    @Test
    fun `the user's credits show with their organizer and balance, expired ones not`() {
        CallevikComponent.component = AttendeeComponent(app)
        val credits = creditsUsableOn(LocalDateTime.now())
        // Both credits come back in this order, each paired with its organization id and balance
        // in cents of USD.
        assertEquals(listOf("18000101" to Price("USD", 1500), "18000102" to Price("USD", 500)),
            credits.map { it.organizationId to it.balance })
        // Sixty days ahead only the first organization's credit is still usable, so the 500 credit
        // has expired by then.
        assertEquals(listOf("18000101"), creditsUsableOn(LocalDateTime.now().plusDays(60)).map { it.organizationId })
    }

    @Test
    fun `the time the credits must be usable on is sent in UTC, as its Z says`() {
        val zone = TimeZone.getDefault()
        // A zone five hours behind UTC: a local time sent with a Z would be five hours off and
        // fail the 60-second window.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-05:00"))
        try {
            // The Z is stripped because `LocalDateTime.parse` rejects an offset.
            val sent = LocalDateTime.parse(DestinationFormatUtils.currentUserDateTimeISO8601().removeSuffix("Z"))
            // `abs` lets the check pass whichever side of the clock the sent time falls on.
            assertTrue(Duration.between(sent, LocalDateTime.now(ZoneOffset.UTC)).abs().seconds < 60)
        } finally {
            // Restored in `finally`, so a failed assertion does not leave later tests in the
            // shifted zone.
            TimeZone.setDefault(zone)
        }
    }

    /** What the screen logs, recorded in place of the app's analytics (the shared Analytics' override). */
    private val logged = mutableListOf<String>()

    /**
     * Analytics is passed as the receiver, so the field lives on that object instance; passing
     * null clears the override.
     */
    private fun recordAnalytics(recorder: AnalyticsDI?) =
        Analytics::class.java.getDeclaredField("analyticsOverride").apply { isAccessible = true }.set(Analytics, recorder)

    /** The application the shared code reads (SharedApplication sets it as the app starts). */
    private fun sharedApplication(application: Any?) =
        SharedApplication::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, application)

    @After
    fun back() {
        // Both reset even when the test fails, since the fields are shared state outside this test
        // instance.
        recordAnalytics(null)
        sharedApplication(null)
    }

    @Test
    fun `the credits screen lists the user's credits under their organizers`() {
        // Records only screen ids and event action names; the remaining calls are accepted and
        // ignored.
        recordAnalytics(object : AnalyticsDI {
            override fun trackScreen(screen: AnalyticsDI.Screen) { logged += screen.id }
            override fun trackEvent(event: Event) { logged += event.action.name }
            override fun trackAffiliateCode(affiliateCode: AffiliateCode) = Unit
            override fun trackCampaign(url: String, path: String?, referrer: String?) = Unit
            override fun addSessionParameter(param: Param) = Unit
            override fun removeSessionParameter(paramId: ParamId) = Unit
            override fun addUserProperty(param: Param) = Unit
        })
        sharedApplication(app)
        // an in-memory database, as under tests; the switch then goes off, since it also stops the legacy calls
        TestUtils.isRunningTests = true
        AttendeeRoom.init(app)
        TestUtils.isRunningTests = false
        // The component is installed after the database is initialised and before the fragment is
        // created.
        CallevikComponent.component = AttendeeComponent(app)
        val screen = CreatorCreditsFragment()
        // `commitNow` adds the fragment synchronously, so its binding and adapter exist on the
        // next line.
        Robolectric.buildActivity(ContactOrganizerTest.Host::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.binding!!.recyclerview.adapter as CommonAdapter
        // At most 300 rounds of 20 ms, about six seconds. Rounds after items appear do nothing. If
        // nothing arrives, `rows.first()` below throws instead.
        repeat(300) {
            if (list.itemCount == 0) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        val rows = (0 until list.itemCount).map { list.getItem(it) }
        // A message row heads the list before any organization rows.
        assertTrue(rows.first() is MessageCreditRow)
        // Each organization row carries that organization's name and its credits, compared here by
        // balance.
        assertEquals(listOf("Bay Sound Collective" to listOf(Price("USD", 1500)), "SF Street Eats" to listOf(Price("USD", 500))),
            rows.filterIsInstance<CreatorCreditsOrganizationRow>().map { row -> row.organization.name to row.credits.map { it.balance } })
        // Both the screen id and the loaded action must have reached the recorder.
        assertTrue("Credits" in logged && AnalyticsAction.CREDITS_LOADED.value in logged)
    }
}
