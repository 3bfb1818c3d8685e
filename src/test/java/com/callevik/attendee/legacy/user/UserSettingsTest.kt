/*
 * Opens UserSettingsFragment in a Robolectric host activity twice and compares the visibility of
 * the account rows. The first time follows a profile sync for the signed-in user; the second
 * follows setting the saved token to empty. The analytics switch is turned on for the test and set
 * back to false after each test, so later tests see it off.
 */
package com.callevik.attendee.legacy.user

import android.os.Looper
import android.view.View
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.organizer.ContactOrganizerTest
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.server.SignedInStubTest
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.CallevikComponent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings screen: the account rows (e-mail, social, push) show only while a user is signed in. */
@RunWith(RobolectricTestRunner::class)
class UserSettingsTest : SignedInStubTest() {

    @After
    fun analyticsBack() {
        TestUtils.isRunningTests = false
    }

    private fun open(): UserSettingsFragment {
        val screen = UserSettingsFragment()
        // setup() drives the host activity through its start-up lifecycle before the fragment is
        // added.
        val host = Robolectric.buildActivity(ContactOrganizerTest.Host::class.java).setup().get()
        // commitNow adds the fragment at once, and idling the main looper runs any work it posted,
        // so binding is filled when open returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun `the account rows show the signed-in user's e-mail, and are hidden once signed out`() {
        CallevikComponent.component = AttendeeComponent(app)
        runBlocking { UserProfileSync.syncUserProfile(app, CredentialsStorageImpl(app)) }
        // the app's switch for tests: the screen's analytics send nothing
        TestUtils.isRunningTests = true

        open().binding!!.apply {
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(settingsEmail, settingsSocial, settingsPush).map { it.visibility })
            assertEquals(EMAIL, settingsEmail.text.toString())
        }

        // After an empty token, the next open shows all three account rows as GONE while the help
        // row stays visible.
        CredentialsStorageImpl(app).setToken("")

        open().binding!!.apply {
            assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(settingsEmail, settingsSocial, settingsPush).map { it.visibility })
            assertEquals(View.VISIBLE, settingsHelp.visibility)
        }
    }
}
