package com.callevik.attendee.legacy.credits

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.legacy.models.common.Price
import com.callevik.server.SignedInStubTest
import com.callevik.shared.utilities.CallevikComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

/** Creator credits (the service the credits screen reads) from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CreatorCreditsTest : SignedInStubTest() {

    private fun creditsUsableOn(date: LocalDateTime) = AttendeeComponent.component.getUserVirtualIncentivesService()
        .getUserVirtualIncentives(null, date.withNano(0).toString()).execute().list

    @Test
    fun `the user's credits show with their organizer and balance, expired ones not`() {
        CallevikComponent.component = AttendeeComponent(app)
        val credits = creditsUsableOn(LocalDateTime.now())
        assertEquals(listOf("18000101" to Price("USD", 1500), "18000102" to Price("USD", 500)),
            credits.map { it.organizationId to it.balance })
        assertEquals(listOf("18000101"), creditsUsableOn(LocalDateTime.now().plusDays(60)).map { it.organizationId })
    }
}
