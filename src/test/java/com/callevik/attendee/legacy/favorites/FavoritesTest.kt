package com.callevik.attendee.legacy.favorites

import androidx.lifecycle.SavedStateHandle
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.favorites.repository.FollowedOrganizerRepository
import com.callevik.attendee.legacy.favorites.repository.LikedEventsRepository
import com.callevik.attendee.legacy.favorites.viewModels.FollowedOrganizersViewModel
import com.callevik.attendee.legacy.favorites.viewModels.LikedEventsViewModel
import com.callevik.attendee.legacy.network.DestinationService
import com.callevik.attendee.legacy.network.EventService
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.server.SignedInStubTest
import com.callevik.shared.livedata.ResourceState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The favorites pages' view models (liked events, followed organizers) against the server stand-in, Ada signed in. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : SignedInStubTest() {

    @Before
    fun room() = AttendeeRoom.init(app)

    private fun likedEvents() = LikedEventsViewModel(SavedStateHandle(), LikedEventsRepository(
        EventService.buildForInjection(app), AttendeeRoom.instance.destinationEventDao, AttendeeRoom.instance.destinationTagDao))

    private fun followedOrganizers(userId: String?) = FollowedOrganizersViewModel(
        FollowedOrganizerRepository(DestinationService.buildForInjection(app), AttendeeRoom.instance.destinationProfileDao), userId)

    /** Runs the main looper (the view models' scope) until a page has arrived. */
    private fun <T> LiveEvent<ResourceState<PageResult<T>>>.awaitPage(): PageResult<T> {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            (value as? ResourceState.Success)?.let { return it.value }
            Thread.sleep(10)
        }
        error("no page")
    }

    @Test
    fun `the likes and following pages list Ada's saved events and followed organizers`() {
        val liked = likedEvents().apply { loadPage() }
        assertEquals(listOf("830000000105", "830000000102"), liked.likedEvents.awaitPage().page.map { it.destinationId })

        val following = followedOrganizers("1000000001").apply { loadPage() }
        assertEquals(listOf("Bay Sound Collective"), following.followedOrganizers.awaitPage().page.map { it.name })
    }

    @Test
    fun `without a user the following page loads nothing`() {
        val following = followedOrganizers(null)
        following.loadPage()
        ShadowLooper.idleMainLooper()
        assertNull(following.followedOrganizers.value)
    }
}
