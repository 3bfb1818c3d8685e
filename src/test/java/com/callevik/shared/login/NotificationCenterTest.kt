package com.callevik.shared.login

import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.callevik.attendee.R
import com.callevik.attendee.legacy.notification.InnerNotificationCenterFragment.NotificationCenterFragment
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.common.utilities.SettingsUtils.BooleanKey.IS_ANY_UNREAD_NOTIFICATION
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The notification center of a signed-in user: the stand-in's notifications, newest first, each
 * with its title, body and age; opening it clears the unread flag.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterTest : AppScreenTest() {

    /**
     * Only rows attached as RecyclerView children are read. Children without a notification_text
     * view are skipped, so the count covers notification rows alone.
     */
    private fun texts() = main.findViewById<RecyclerView>(R.id.recyclerview).children
        .mapNotNull { it.findViewById<TextView>(R.id.notification_text)?.text?.toString() }.toList()

    @Test
    fun `the stand-in's notifications are listed newest first with their age`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        // The flag is set to true first, so the false read at the end can only come from showing
        // the screen.
        SettingsUtils.setBoolean(app, IS_ANY_UNREAD_NOTIFICATION, true)
        openMain()

        NotificationCenterFragment.screenBuilder().open(main)
        // Both conditions are checked on each poll, so the rows are read only once this fragment
        // is on top with two rows.
        waitFor { top() is NotificationCenterFragment && texts().size == 2 }

        // Destructuring takes the first two texts, and the wait above guarantees there are exactly
        // two.
        val (newest, older) = texts()
        // The newest row is matched only by its start, so its age ending is not checked. The text
        // is also passed as the failure message.
        assertTrue(newest, newest.startsWith("Your tickets are ready Golden Gate Jazz Nights is in 5 days."))
        // 18 days ago: counted in weeks
        assertEquals("How was Spring Jazz Picnic? Tell Bay Sound Collective how it went. 2w", older)
        assertFalse(SettingsUtils.getBoolean(app, IS_ANY_UNREAD_NOTIFICATION))
    }
}
