/*
 * Drives the saved-events screen through AppScreenTest: it signs in, opens the saved link and
 * finds the event cards in the window's view tree by event name. The test taps one card's heart,
 * checks that its selected state and drawable change, and reopens the link to confirm that only
 * the other row is left.
 */
package com.callevik.attendee.legacy.favorites

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.allViews
import com.callevik.attendee.R
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.login.AppScreenTest
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ada's Likes in the app: each liked row's heart shows the like, and tapping it unlikes the event. */
@RunWith(RobolectricTestRunner::class)
class LikeButtonTest : AppScreenTest() {

    /** The shown event rows, by their event's name. */
    private fun rows(): Map<String, View> = main.window.decorView.allViews
        .filter { it.id == R.id.small_event_card && it.isShown }
        .associateBy { it.findViewById<TextView>(R.id.event_name_view).text.toString() }

    @Test
    fun `a liked row's heart is filled, and tapping it takes the event out of the likes`() {
        // login returns a nullable token. The !! makes the test fail if the server refuses the
        // credentials.
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openLink("callevik://u/saved")
        waitFor { rows().size == 2 }
        waitForStartSyncs()
        val heart = rows().getValue("Brooklyn Indie Rock Showcase").findViewById<ImageView>(R.id.save_button)
        // Keeps the current drawable object so that an identity check after the tap can show it
        // was swapped.
        val filled = heart.drawable.current
        assertTrue(heart.isSelected && heart.width > 0)

        tap(heart)
        waitFor { !heart.isSelected }
        assertNotSame(filled, heart.drawable.current)
        openLink("callevik://u/saved")
        // Compares the whole set of names, so any extra row left on screen fails the test.
        waitFor { rows().keys == setOf("Mission District Food Truck Festival") }
    }
}
