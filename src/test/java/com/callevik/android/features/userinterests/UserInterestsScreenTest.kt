package com.callevik.android.features.userinterests

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import com.callevik.android.features.userinterests.presentation.fragment.UserProfileInterestsFragment
import com.callevik.attendee.R
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.login.AppScreenTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Interests on the interests screen the profile opens (UserProfileInterestsFragment, on
 * MainActivity): the stand-in's categories are listed, the one holding Ada's saved interest open with
 * it picked; a picked one is saved with it (the screen closes) and shows picked when the screen opens
 * again.
 */
@RunWith(RobolectricTestRunner::class)
class UserInterestsScreenTest : AppScreenTest() {

    /** The chip of that name, once it shows picked (or not). */
    private fun chip(name: String, picked: Boolean) =
        node(hasText(name, substring = true) and isToggleable() and if (picked) isOn() else isOff())

    private fun openInterests() {
        UserProfileInterestsFragment.screenBuilder().open(main)
        waitFor { top() is UserProfileInterestsFragment }
    }

    @Test
    fun `a picked interest is saved with the ones already saved`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()

        openInterests()
        chip("Jazz", picked = true) // Ada's saved interest
        chip("Rock", picked = false).performClick()
        chip("Rock", picked = true)
        press(R.string.user_interests_save_button_text)
        waitFor { top() !is UserProfileInterestsFragment }

        openInterests()
        chip("Jazz", picked = true)
        chip("Rock", picked = true)
    }
}
