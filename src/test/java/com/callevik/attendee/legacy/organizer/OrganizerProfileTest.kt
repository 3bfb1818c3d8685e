package com.callevik.attendee.legacy.organizer

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.attendee.legacy.dependencyinjection.OrganizerModule
import com.callevik.attendee.legacy.organizer.repository.FollowDescriptionCountRepository
import com.callevik.attendee.legacy.organizer.usecases.FollowDescriptionVisibility
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerProfile
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerStats
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileViewModel
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerStatsState
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.ProfileState
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The native organizer profile's view model, built by the app's OrganizerModule, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class OrganizerProfileTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
    }

    @After
    fun stop() = server.stop()

    private fun viewModel(): OrganizerProfileViewModel {
        val module = OrganizerModule()
        val repository = module.providesOrganizerRepository(module.providesOrganizerService(app),
            LogDevelytics(LoggerModule().provideLogger()))
        return OrganizerProfileViewModel(Dispatchers.IO, GetOrganizerProfile(repository), GetOrganizerStats(repository),
            FollowDescriptionVisibility(FollowDescriptionCountRepository(app)))
    }

    @Test
    fun `an organizer of the stand-in loads with its follow hint and its counts`() = runBlocking {
        val viewModel = viewModel()
        viewModel.fetchProfile("18000104").join()
        val profile = viewModel.state.value.profileState as ProfileState.Content
        assertEquals("Kings County Live", profile.organizer.name)
        assertTrue(profile.showFollowDescription)

        viewModel.fetchOrganizerStats(profile.organizer).join()
        val stats = viewModel.state.value.organizerStatsState as OrganizerStatsState.Content
        assertEquals("2.3k", stats.followers)
        assertEquals("2", stats.events)
    }

    @Test
    fun `an unknown organizer gives the error state`() = runBlocking {
        val viewModel = viewModel()
        viewModel.fetchProfile("99999999").join()
        assertTrue(viewModel.state.value.profileState is ProfileState.Error)
    }

    @Test
    fun `the follow hint shows three times at most, and never again once closed`() {
        val visibility = FollowDescriptionVisibility(FollowDescriptionCountRepository(app))
        assertFalse(visibility.isFollowDescriptionShown(followed = true))
        assertEquals(listOf(true, true, true, false), List(4) { visibility.isFollowDescriptionShown(followed = false) })
        val fresh = FollowDescriptionCountRepository(app).apply { count = 0 }
        FollowDescriptionVisibility(fresh).closeFollowDescription()
        assertFalse(FollowDescriptionVisibility(fresh).isFollowDescriptionShown(followed = false))
    }
}
