package com.callevik.shared.login

import com.callevik.attendee.R
import com.callevik.attendee.foundation.deeplink.action.profile.accountSettings.OpenAccountSettingsFragment
import com.callevik.attendee.legacy.event.ui.SettingsMenuComponent
import com.callevik.attendee.legacy.user.InnerAccountSettingFragment
import com.callevik.attendee.legacy.user.InnerUserEditFragment
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.components.ui.LabeledEditText
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.sync.UserProfileSync
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account screen as the profile's account-settings action opens it for a signed-in user: it shows the user's name, its name
 * row opens the edit screen, and a new first name is saved on the stand-in and shown on the account screen; a name typed
 * there is kept when the app comes back from another screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProfileScreenTest : AppScreenTest() {

    private fun nameRow() = main.findViewById<SettingsMenuComponent>(R.id.menu_name)

    /** Signs Ada in, opens the account screen, which shows her name, and from its name row the edit screen, and types "Augusta". */
    private fun typeFirstNameOnEditScreen() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        runBlocking { UserProfileSync.syncUserProfile(app, CredentialsStorageImpl(app)) }
        openMain()
        (OpenAccountSettingsFragment()() as DeepLinkAction.CustomNavigation).navigation(main)
        waitFor { top() is InnerAccountSettingFragment && nameRow()?.subtitle?.toString() == "Ada Lovelace" }
        tap(nameRow())
        waitFor { top() is InnerUserEditFragment }
        main.findViewById<LabeledEditText>(R.id.first_name).setText("Augusta")
    }

    @Test
    fun `the account screen shows the user's name and an edited name is saved`() {
        typeFirstNameOnEditScreen()
        tap(main.findViewById(R.id.button_continue))

        // saved on the stand-in: the profile fetched anew has the new name, and the account screen shows it
        waitFor { top() is InnerAccountSettingFragment && nameRow()?.subtitle?.toString() == "Augusta Lovelace" }
        runBlocking { UserProfileSync.syncUserProfile(app, CredentialsStorageImpl(app)) }
        assertEquals("Augusta", UserProfileSync.currentProfile(app)!!.firstName)
    }

    @Test
    fun `a name typed on the edit screen stays when the app comes back from another screen`() {
        typeFirstNameOnEditScreen()

        // the image uploader's picker covers the app, which then comes back
        controller.pause().stop().restart().resume()
        idle()

        assertEquals("Augusta", main.findViewById<LabeledEditText>(R.id.first_name).text.toString())
        assertEquals("Lovelace", main.findViewById<LabeledEditText>(R.id.last_name).text.toString())
    }
}
