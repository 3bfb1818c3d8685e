/*
 * Exercises the organizer view models against a StubServer on port 443, using repositories built
 * from the app's own modules. The profile view model is driven with runBlocking and join on the
 * jobs it returns. The about, events and collections view models post to the main looper, so their
 * values are waited for with awaitMain. Other checks cover the follow hint's counting rules, the
 * collection repository, an unknown organizer, and a follow button that follows a followed flag
 * stored in Room.
 */
package com.callevik.attendee.legacy.organizer

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.dependencyinjection.OrganizerCollectionModule
import com.callevik.attendee.legacy.dependencyinjection.OrganizerModule
import com.callevik.attendee.legacy.follow.ui.FollowProfileButton
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.attendee.legacy.organizer.repository.FollowDescriptionCountRepository
import com.callevik.attendee.legacy.organizer.usecases.FollowDescriptionVisibility
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerProfile
import com.callevik.attendee.legacy.organizer.usecases.GetOrganizerStats
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutState
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerAboutViewModel
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerCollectionsViewModel
import com.callevik.attendee.legacy.organizer.viewModels.OrganizerEventsViewModel
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerProfileViewModel
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.OrganizerStatsState
import com.callevik.attendee.legacy.organizer.viewModels.organizerprofile.ProfileState
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.server.StubServerTest
import com.callevik.shared.livedata.ResourceState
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
import org.robolectric.shadows.ShadowLooper

/** The native organizer profile's view model, built by the app's OrganizerModule, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class OrganizerProfileTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private lateinit var server: StubServer

    /**
     * The server host is written as server_override so the repository's network calls reach it.
     */
    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
    }

    @After
    fun stop() = server.stop()

    /**
     * Lazy, so the repository is built only after start() has pointed the app at the server.
     */
    private val repository by lazy {
        val module = OrganizerModule()
        module.providesOrganizerRepository(module.providesOrganizerService(app), LogDevelytics(LoggerModule().provideLogger()))
    }

    /** Runs the main looper (the view models' scope) until the value is there. */
    private fun <T : Any> awaitMain(value: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("no value")
    }

    private fun viewModel(): OrganizerProfileViewModel {
        // The follow hint counter is stored for the app, so view models built in the same test
        // share one count.
        return OrganizerProfileViewModel(Dispatchers.IO, GetOrganizerProfile(repository), GetOrganizerStats(repository),
            FollowDescriptionVisibility(FollowDescriptionCountRepository(app)))
    }

    @Test
    fun `an organizer of the stand-in loads with its follow hint and its counts`() = runBlocking {
        val viewModel = viewModel()
        // join waits for the fetch, so state holds its result; the cast fails if the state is not
        // Content.
        viewModel.fetchProfile("18000104").join()
        val profile = viewModel.state.value.profileState as ProfileState.Content
        assertEquals("Kings County Live", profile.organizer.name)
        assertTrue(profile.showFollowDescription)

        // Stats are fetched for the organizer just loaded, so the profile must load first.
        viewModel.fetchOrganizerStats(profile.organizer).join()
        val stats = viewModel.state.value.organizerStatsState as OrganizerStatsState.Content
        // The count is checked as formatted text, so a large follower count comes back shortened,
        // such as 2.3k.
        assertEquals("2.3k", stats.followers)
        assertEquals("2", stats.events)
    }

    @Test
    fun `the about and events pages load the organizer's description and upcoming events`() {
        val about = OrganizerAboutViewModel(repository).apply { fetchProfile("18000104") }
        // The description keeps its HTML markup.
        val content = awaitMain { about.state.value as? OrganizerAboutState.Content }
        assertEquals("<p>Brooklyn shows for new bands and the people who love them.</p>", content.description)

        val events = OrganizerEventsViewModel(repository).apply { fetchLiveAndPastEvents("18000104") }
        val loaded = awaitMain { events.liveAndPastEvents.value as? ResourceState.Success }
        // Upcoming events are compared by id and in order, and the past list must be empty.
        assertEquals(listOf("830000004356", "830000006362"), loaded.value.upcoming.map { it.destinationId })
        assertTrue(loaded.value.isPastEmpty)
    }

    @Test
    fun `an unknown organizer gives the error state`() = runBlocking {
        val viewModel = viewModel()
        // The id is expected to be unknown to the server, so the fetch ends in the error state
        // rather than throwing.
        viewModel.fetchProfile("99999999").join()
        assertTrue(viewModel.state.value.profileState is ProfileState.Error)
    }

    @Test
    fun `the follow hint shows three times at most, and never again once closed`() {
        val visibility = FollowDescriptionVisibility(FollowDescriptionCountRepository(app))
        // A followed organizer gets no hint, and the assertions that follow show this call does
        // not use up a showing.
        assertFalse(visibility.isFollowDescriptionShown(followed = true))
        // Four calls on an unfollowed organizer give three true then false, so the stored count
        // stops the hint after three.
        assertEquals(listOf(true, true, true, false), List(4) { visibility.isFollowDescriptionShown(followed = false) })
        // The count is reset to 0 first, so the false below comes from closing the hint and not
        // from a spent count.
        val fresh = FollowDescriptionCountRepository(app).apply { count = 0 }
        FollowDescriptionVisibility(fresh).closeFollowDescription()
        assertFalse(FollowDescriptionVisibility(fresh).isFollowDescriptionShown(followed = false))
    }

    @Test
    fun `the collections page lists the organizer's collections, and a collection lists its events`() = runBlocking {
        val collections = OrganizerCollectionsViewModel(repository).apply { loadCollections("18000101") }
        // The cast yields null until Success arrives, so awaitMain keeps polling until the page is
        // loaded.
        val page = awaitMain { (collections.collectionsLiveData.value as? ResourceState.Success)?.value }
        assertEquals(listOf("bay-sound-season"), page.page.map { it.collectionId })
        assertEquals("Bay Sound Collective", page.page[0].organizer?.name)

        val module = OrganizerCollectionModule()
        val collectionRepository = module.providesOrganizerCollectionRepository(module.providesOrganizerCollectionService(app))
        assertEquals("Bay Sound Season", collectionRepository.getCollection("bay-sound-season").name)
        val events = collectionRepository.getCollectionEvents("bay-sound-season", null).execute().list
        // The collection's event list length must equal the published future count the collections
        // page reported.
        assertEquals(page.page[0].currentFuturePublished, events.size)
        assertEquals("830000000344", events[0].toDestinationEvent().destinationId)
    }

    @Test
    fun `the follow button shows the organizer's follow state, then the stored follow`() = runBlocking {
        // Room must be initialised before the button and markFollowed use AttendeeRoom.instance.
        AttendeeRoom.init(app)
        val owner = object : LifecycleOwner {
            // RESUMED makes any LiveData the button observes through this owner active, so stored
            // changes reach it.
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val organizer = repository.getDestinationOrganizer("18000104")
        val button = FollowProfileButton(app, null)
        button.initialize(organizer, AnalyticsCategory.ORGANIZER_PROFILE, null, owner)
        assertFalse(button.isChecked)

        // Storing the follow flag directly should be enough for the button to become checked.
        AttendeeRoom.instance.saveStateDao.markFollowed("18000104", "organizer", true, null)
        // takeIf turns false into null, so awaitMain keeps polling until the button is checked.
        assertTrue(awaitMain { button.isChecked.takeIf { it } })
    }
}
