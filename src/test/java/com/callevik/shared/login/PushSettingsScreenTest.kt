package com.callevik.shared.login

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import com.callevik.attendee.R
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.fragments.InnerSettingsPushFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Push settings as callevik://settings-push opens them for a signed-in user: the channels come from
 * the stand-in through the app's WorkManager job, a channel switched off is kept off on the stand-in,
 * and the screen opened again shows it off.
 */
@RunWith(RobolectricTestRunner::class)
class PushSettingsScreenTest : AppScreenTest() {

    /** WorkManager is this app start's (one made in an earlier test of this sandbox holds that test's Application). */
    @Before
    fun workManagerOfThisStart() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    private fun row(title: String) = main.findViewById<RecyclerView>(R.id.recyclerview).children
        .firstOrNull { it.findViewById<TextView>(R.id.text1).text == title }

    private fun switchOf(title: String) = row(title)!!.findViewById<SwitchCompat>(R.id.toggle)

    @Test
    fun `a channel switched off stays off`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openLink("callevik://settings-push")
        waitFor { top() is InnerSettingsPushFragment && row("Recommendations") != null }
        val screen = top()
        assertTrue(switchOf("Recommendations").isChecked)

        tap(row("Recommendations")!!)
        waitFor { !server.pushPreference("ada@example.com", "recommendations") }
        assertTrue(server.pushPreference("ada@example.com", "reminders"))

        // opened again, the screen's job fetches the channels anew: the switch stays off, the master row reads "off"
        openLink("callevik://settings-push")
        waitFor { top() !== screen && top() is InnerSettingsPushFragment && row(text(R.string.notifications_toggle_off)) != null }
        assertFalse(switchOf("Recommendations").isChecked)
        assertTrue(switchOf("Event reminders").isChecked)
    }
}
