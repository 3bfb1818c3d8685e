/*
 * Checks that the linked accounts screen keeps exactly one observer on each of its view model's
 * four status events while its activity is paused, stopped, restarted and resumed twice. The same
 * fragment and the same view must stay in place the whole time. The user signs in and the profile
 * is synced before the main screen opens, because the screen is built from the stored current
 * profile. Observer counts come from LiveData's private observer map, and the activity controller
 * comes from AppScreenTest, both read by reflection.
 */
package com.callevik.attendee.legacy.linkAccounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.callevik.attendee.legacy.linkAccounts.rebrand.LinkAccountFragmentRebrand
import com.callevik.attendee.legacy.linkAccounts.viewModel.LinkAccountViewModel
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.login.AppScreenTest
import com.callevik.shared.sync.UserProfileSync
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/**
 * The linked accounts screen of a signed-in user, sent to the background and brought back while its
 * view is kept: each of its status events still has one observer, so a status is handled once.
 */
@RunWith(RobolectricTestRunner::class)
class LinkAccountScreenTest : AppScreenTest() {

    /**
     * LiveData's public API only tells whether observers exist, not how many. So this reads the
     * private mObservers map by reflection and calls its size method; the !! throws if that field
     * holds null.
     */
    private fun observers(data: LiveData<*>): Int {
        val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data)!!
        return map.javaClass.getMethod("size").invoke(map) as Int
    }

    @Test
    fun `status events keep one observer each after the screen is stopped and started again`() {
        // The screen builder below takes the current profile with !!, so the token must be stored
        // and the sync finished first, or it throws.
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        runBlocking { UserProfileSync.syncUserProfile(app, CredentialsStorageImpl(app)) }
        openMain()
        LinkAccountFragmentRebrand.screenBuilder(UserProfileSync.currentProfile(app)!!).open(main)
        waitFor { top() is LinkAccountFragmentRebrand }
        val screen = top() as LinkAccountFragmentRebrand
        val view = screen.view
        // The provider is asked of the fragment itself, so the view model comes from the screen's
        // own store; the one-observer checks are only meaningful if this is the instance the
        // screen observes.
        val model = ViewModelProvider(screen)[LinkAccountViewModel::class.java]
        val events = listOf(model.linkAccountsLiveEvent, model.unlinkAccountsLiveEvent,
            model.resetPasswordLiveEvent, model.loadProvidersLiveEvents)
        assertEquals(listOf(1, 1, 1, 1), events.map(::observers))

        // The controller is private to AppScreenTest, so reflection fetches it. Driving it takes
        // the activity, and the fragment with it, through stop and start without destroying
        // either.
        val controller = AppScreenTest::class.java.getDeclaredField("controller").apply { isAccessible = true }
            .get(this) as ActivityController<*>
        // Each round ends with idle() so lifecycle callbacks and posted work run before the next
        // round. If every restart added an observer, the counts would end at 3 instead of 1.
        repeat(2) {
            controller.pause().stop().restart().resume()
            idle()
        }

        // The same fragment and the same view prove the screen was not rebuilt, so any extra
        // observer would come from re-registration on restart.
        assertSame(screen, top())
        assertSame(view, screen.view)
        assertEquals(listOf(1, 1, 1, 1), events.map(::observers))
    }
}
