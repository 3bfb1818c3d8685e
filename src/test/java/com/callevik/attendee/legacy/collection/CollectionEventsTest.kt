/*
 * Tests the collection events view model end to end against the signed-in test server. A
 * CollectionService built from the app and the Room collection DAO feed a CollectionRepository,
 * which the view model reads for one collection slug. Results are read by pumping the main looper
 * until a LiveData holds a Success. The follow state is checked twice: through the view model's
 * emitted value, and by asking the service for the followed collections, so both the screen state
 * and the server state must change.
 */
package com.callevik.attendee.legacy.collection

import androidx.lifecycle.LiveData
import com.callevik.attendee.legacy.collection.repository.CollectionRepository
import com.callevik.attendee.legacy.collection.viewModel.CollectionEventsViewModel
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.network.CollectionService
import com.callevik.legacy.network.attendee.CollectionApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.server.SignedInStubTest
import com.callevik.shared.livedata.ResourceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A collection's events screen's view model (InnerCollectionEventsFragment) against the server stand-in, Ada signed in. */
@RunWith(RobolectricTestRunner::class)
class CollectionEventsTest : SignedInStubTest() {

    /**
     * Built lazily, so `app` is read on first use inside a test rather than while the test class
     * is constructed.
     */
    private val service by lazy { CollectionService.buildForInjection(app) }

    /**
     * Must run before each test, because the test reads `AttendeeRoom.instance` when it builds the
     * repository.
     */
    @Before
    fun room() = AttendeeRoom.init(app)

    /** Runs the main looper (the view model's scope) until a result has arrived. */
    private fun <T> LiveData<ResourceState<T>>.await(): T {
        // Up to 500 rounds with a 10 ms sleep each, about five seconds of waiting. Running and
        // Error states are skipped, and only a Success ends the wait.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            (value as? ResourceState.Success)?.let { return it.value }
            Thread.sleep(10)
        }
        error("no result")
    }

    /**
     * Asks the service directly and synchronously, so the check reflects what the server holds and
     * not what the view model cached.
     */
    private fun followedOnServer(id: String) = service.getFollowedCollections("1000000001", null).execute().list.any { it.id == id }

    @Test
    fun `a collection loads with its events, and following it changes the stand-in's follow`() {
        val viewModel = CollectionEventsViewModel(CollectionRepository(AttendeeRoom.instance.collectionDao, service), "bay-sound-season")
        // No load call comes first, so creating the view model is what starts the collection
        // request.
        assertEquals("Bay Sound Season", viewModel.collectionLiveEvent.await().name)

        // Events, unlike the collection, load only on this explicit page request.
        viewModel.loadNextEventPage()
        assertEquals(listOf("830000000344", "830000010374"), viewModel.collectionEvents.await().page.map { it.event.destinationId })

        // Precondition: the collection is not followed yet; otherwise the `true` check below would
        // prove nothing.
        assertFalse(followedOnServer("bay-sound-season"))
        viewModel.updateFollowingState(true)
        assertTrue(viewModel.collectionFollowingEvent.await())
        assertTrue(followedOnServer("bay-sound-season"))
        // Resets the event to Running. Without this, the next `await` would return at once with
        // the stale `true` Success from the follow above.
        viewModel.collectionFollowingEvent.emit(ResourceState.Running)
        viewModel.updateFollowingState(false)
        assertFalse(viewModel.collectionFollowingEvent.await())
        assertFalse(followedOnServer("bay-sound-season"))
    }

    @Test
    fun `a collection's editorial events load without expansions`() {
        val api = RetrofitTools.createWebService(app, CollectionApi::class.java)
        val events = api.getCollectionEditorialEvents("bay-sound-season", pagination = emptyMap()).execute().list
        assertEquals(listOf("830000000344", "830000010374"), events.map { it.event.destinationId })
    }
}
