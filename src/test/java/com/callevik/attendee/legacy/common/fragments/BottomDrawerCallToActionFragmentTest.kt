/*
 * Shows the call-to-action bottom sheet under the tag "cta" in a host activity, then re-creates
 * that activity and expects the new fragment manager to hold no fragment with that tag.
 */
package com.callevik.attendee.legacy.common.fragments

import android.os.Looper
import com.callevik.attendee.R
import com.callevik.attendee.legacy.organizer.ContactOrganizerTest
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The call-to-action sheet: the activity re-created while it is shown (rotation) neither crashes nor keeps an empty sheet. */
@RunWith(RobolectricTestRunner::class)
class BottomDrawerCallToActionFragmentTest {

    @Test
    fun `a shown sheet closes when its activity is re-created`() {
        // `setup()` drives the host through create, start and resume, so a dialog fragment can be
        // shown on it.
        val controller = Robolectric.buildActivity(ContactOrganizerTest.Host::class.java).setup()
        BottomDrawerCallToActionFragment(
            BottomDrawerCallToActionViewModel(R.drawable.ic_calendar_48dp, "Sign in to see followed organizers", "Get started") {}
        ).show(controller.get().supportFragmentManager, "cta")
        // `show` commits asynchronously, so the main looper must run before `findFragmentByTag`
        // can see the sheet.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().supportFragmentManager.findFragmentByTag("cta"))

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // `controller.get()` now returns the re-created activity; null means the sheet was
        // dismissed rather than restored there.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("cta"))
    }
}
