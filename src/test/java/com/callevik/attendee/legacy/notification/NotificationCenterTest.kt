/*
 * Reads the signed-in user's notifications through the notification center service of the attendee
 * component and checks that the titles come back newest first. SignedInStubTest supplies the
 * signed-in app, and the shared component is set to an AttendeeComponent before the service is
 * taken from it.
 */
package com.callevik.attendee.legacy.notification

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.server.SignedInStubTest
import com.callevik.shared.utilities.CallevikComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notification center's list (the service its data source reads) from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest : SignedInStubTest() {

    @Test
    fun `the signed-in user's notifications list, newest first`() {
        CallevikComponent.component = AttendeeComponent(app)
        // execute blocks on the test thread, so the page is complete before the assertion and no
        // looper needs idling.
        val page = AttendeeComponent.component.notificationCenterService.getNotifications(null).execute()
        assertEquals(listOf("Your tickets are ready", "How was Spring Jazz Picnic?"), page.list.map { it.title })
    }
}
