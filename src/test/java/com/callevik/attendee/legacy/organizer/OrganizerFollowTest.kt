package com.callevik.attendee.legacy.organizer

import com.callevik.attendee.R
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment.OrganizerProfileFragment
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.network.attendee.OrganizerApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.shared.login.AppScreenTest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The organizer screen's follow button, tapped in the app: the stand-in's follow and the button change. */
@RunWith(RobolectricTestRunner::class)
class OrganizerFollowTest : AppScreenTest() {

    private fun followedOnServer(id: String) = RetrofitTools.createWebService(app, OrganizerApi::class.java)
        .getOrganizerProfile(id).execute().isFollowedByYou == true

    @Test
    fun `tapping follow on an organizer follows it on the stand-in and checks the button`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()
        OrganizerProfileFragment.screenBuilder("18000104", "organizer").open(main)
        var button: FollowProfileButton? = null
        waitFor { top() is OrganizerProfileFragment && main.findViewById<FollowProfileButton>(R.id.follow)?.also { button = it }?.isShown == true }
        assertFalse(button!!.isChecked)
        waitForStartSyncs()

        button!!.performClick()
        waitFor { button!!.isChecked && followedOnServer("18000104") }
    }
}
