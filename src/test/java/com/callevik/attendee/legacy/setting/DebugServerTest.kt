package com.callevik.attendee.legacy.setting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.legacy.common.utilities.di.ApplicationModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Developer settings: the debug screen's server row stores the chosen server in the
 * app's server setting, which the app's API host then reads.
 */
@RunWith(RobolectricTestRunner::class)
class DebugServerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun `choosing a server on the debug screen points the app's API at it`() {
        val server = ServerSharedPreferencesDataModule().provideServerSharedPreferences(
            ApplicationModule().provideUserPreferences(app), DefaultServerModule().provideDefaultServer(app))
        val environment = EnvironmentModule()
        val getHost = environment.provideGetHost(server)
        val debug = InnerAttendeeDebugFragment.AttendeeDebugFragment().apply {
            this.getHost = getHost
            setHost = environment.provideSetHost(server)
        }
        val staging = debug.getServerOption("Staging", "evbstage")
        assertFalse(staging.checked)

        // the row stores the server, then restarts the app (a new task, then the process exits); this fragment has
        // no activity, so the restart stops at its first step
        assertThrows(NullPointerException::class.java) { staging.onClick!!(staging) }

        assertEquals("https://www.evbstageapi.com", environment.provideApiHost(getHost)())
        assertTrue(debug.getServerOption("Staging", "evbstage").checked)
    }
}
