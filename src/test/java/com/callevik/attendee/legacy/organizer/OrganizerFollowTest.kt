/*
 * Opens the organizer profile screen in the app's main screen. One test taps its follow button and
 * waits until both the button is checked and the server reports the organizer as followed. The
 * other checks the header layout: each header button is shown, has a drawable, a width and a click
 * listener; the picture sits below the buttons; the toolbar draws no expanded title; the follower
 * and event counts sit side by side without overlap.
 */
package com.callevik.attendee.legacy.organizer

import android.view.View
import android.widget.ImageView
import com.callevik.attendee.R
import com.callevik.attendee.legacy.common.components.CustomCollapsingToolbarLayout
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment.OrganizerProfileFragment
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.network.attendee.OrganizerApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.shared.login.AppScreenTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The organizer screen in the app: its header, and its follow button tapped (the stand-in's follow and the button change). */
@RunWith(RobolectricTestRunner::class)
class OrganizerFollowTest : AppScreenTest() {

    /**
     * Asks the server for the organizer profile; a null isFollowedByYou counts as not followed.
     */
    private fun followedOnServer(id: String) = RetrofitTools.createWebService(app, OrganizerApi::class.java)
        .getOrganizerProfile(id).execute().isFollowedByYou == true

    @Test
    fun `tapping follow on an organizer follows it on the stand-in and checks the button`() {
        // Following needs a signed-in user, so the token is stored before the main screen opens.
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()
        OrganizerProfileFragment.screenBuilder("18000104", "organizer").open(main)
        var button: FollowProfileButton? = null
        // Captures the button as a side effect of the wait, once it exists and is shown.
        waitFor { top() is OrganizerProfileFragment && main.findViewById<FollowProfileButton>(R.id.follow)?.also { button = it }?.isShown == true }
        assertFalse(button!!.isChecked)
        // Lets the syncs started with the main screen settle before the tap.
        waitForStartSyncs()

        button!!.performClick()
        // Waits for both conditions, so it passes only when the UI and the server agree.
        waitFor { button!!.isChecked && followedOnServer("18000104") }
    }

    @Test
    fun `the organizer's header shows its buttons and its counts apart, with no title drawn over it`() {
        openMain()
        OrganizerProfileFragment.screenBuilder("18000104", "organizer").open(main)
        waitFor { top() is OrganizerProfileFragment && main.findViewById<View>(R.id.organizer_event_label)?.isShown == true }
        for (id in listOf(R.id.header_back_arrow, R.id.header_contact_btn, R.id.header_share_btn)) {
            val button = main.findViewById<ImageView>(id)
            assertTrue(button.isShown && button.drawable != null && button.width > 0 && button.hasOnClickListeners())
        }
        // the profile picture starts below the header's buttons
        fun topOf(id: Int) = IntArray(2).also { main.findViewById<View>(id).getLocationInWindow(it) }[1]
        // The picture's top must be at or below the back arrow's bottom, which is its top plus its
        // height.
        assertTrue(topOf(R.id.profile_image) >= topOf(R.id.header_back_arrow) + main.findViewById<View>(R.id.header_back_arrow).height)
        // the toolbar's title shows only once the header has collapsed: the layout draws no expanded copy of it
        assertFalse(main.findViewById<CustomCollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).isTitleEnabled)
        val counts = listOf(R.id.organizer_follower_count, R.id.organizer_follower_label, R.id.organizer_stats_divider,
            R.id.organizer_event_count, R.id.organizer_event_label).map { main.findViewById<View>(it) }
        // zipWithNext gives four pairs for the five views, and each view's left edge must be right
        // of the previous one's right edge.
        counts.zipWithNext { before, after -> assertTrue(after.left > before.right) }
    }
}
