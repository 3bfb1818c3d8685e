package com.callevik.attendee.legacy.user

import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.server.SignedInStubTest
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.CallevikComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account screen's profile: the signed-in user's profile as the app syncs it from the stand-in,
 * and a name edit saved through UpdateUserProfile, which the account and edit screens call.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProfileTest : SignedInStubTest() {

    @Test
    fun `the profile shows the signed-in user, and a name edit is saved on the server`() {
        CallevikComponent.component = AttendeeComponent(app)
        val auth = CredentialsStorageImpl(app)
        runBlocking { UserProfileSync.syncUserProfile(app, auth) }
        val shown = UserProfileSync.currentProfile(app)!!
        assertEquals("Ada" to "Lovelace", shown.firstName to shown.lastName)
        assertEquals(EMAIL, shown.email)

        val saved = runBlocking {
            UpdateUserProfile(app, profiles, UserProfileSync, auth, app.logger)(shown.apply { firstName = "Augusta" })
        }

        assertEquals("Augusta" to "Lovelace", saved.firstName to saved.lastName)
        assertEquals("Augusta", profiles.getProfile(auth.token).execute().firstName)
    }
}
