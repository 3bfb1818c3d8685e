/*
 * Lists the Facebook friends tied to one event, in pages loaded from the event service and split
 * into attending and interested sections. render sets the title, plus a subtitle built from the
 * copy of the event stored in the local database. createAdapter connects the paged data source,
 * the section mapper and the empty-state handling. eventId comes from the "event_id" extra set by
 * screenBuilder, and both the subtitle lookup and the page requests depend on it.
 */
package com.callevik.attendee.fragments

import com.callevik.attendee.R
import com.callevik.attendee.adapters.ApiV3DataSource
import com.callevik.attendee.adapters.CommonAdapter
import com.callevik.attendee.adapters.CommonPaginatedAdapter
import com.callevik.attendee.adapters.holders.common.SectionHeaderRow
import com.callevik.attendee.adapters.holders.event.FriendRow
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.common.utilities.InstanceState
import com.callevik.common.utilities.NumberUtils
import com.callevik.models.friend.Friend
import com.callevik.models.network.getApiLongObjectId
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.ScreenBuilder

class EventFriendsFragment : AbstractListFragment<Friend>() {

    /**
     * This placeholder is replaced by the value injected from the "event_id" extra.
     */
    @InstanceState(required = true, value = "event_id")
    internal var eventId: String = "NOT INITIALIZED"

    override fun render() {
        super.render()
        context?.let { context ->
            setActionBarTitle(R.string.event_details_facebook_connect_section)

            // The subtitle is cleared when the event is not stored locally or has no
            // facebookAttending data. Otherwise it reads like "going • interested • total", and
            // each part is formatted through its plurals resource.
            AttendeeRoom.instance.destinationEventDao.getEvent(eventId)?.facebookAttending?.let { facebookAttending ->
                val going = NumberUtils.formatSloppyNumber(context, R.plurals.facebook_friends_going_count, facebookAttending.friendsAttending)
                val interested = NumberUtils.formatSloppyNumber(context, R.plurals.facebook_friends_interested_count,
                        facebookAttending.friendsInterested)
                val friends = NumberUtils.formatSloppyNumber(context, R.plurals.facebook_people_total_count, facebookAttending.total)
                setSubtitle(String.format("%s • %s • %s", going, interested, friends))
            } ?: setSubtitle(null)
        }
    }

    override fun createAdapter(): CommonAdapter {
        // Rows are identified by the friend's facebookId converted to a long id. Each page is
        // fetched from the event service with the current pagination value.
        return CommonPaginatedAdapter<Friend>(
                apiV3DataSource = ApiV3DataSource<Friend, PaginatedList<Friend>>(this,
                            { data: Friend -> data.facebookId.getApiLongObjectId() },
                            { pagination -> AttendeeComponent.getComponent().eventService.getEventFriends(eventId, pagination) }),
                mapper = { data ->
                    data.groupBy { it.isAttending }.flatMap { it ->
                        val header = getString(if (it.key) R.string.facebook_friends_attending else R.string.facebook_friends_interested)
                        // groupBy keeps keys in the order they first appear. For example,
                        // [interested A, attending B, interested C] becomes an Interested header
                        // with A and C, then an Attending header with B.
                        val separator = listOf(SectionHeaderRow(title = header))
                        separator + it.value.map { FriendRow(it) }
                    }
                },
                emptyStateLayoutManager = {
                    if (it.isEmpty()) {
                        // The empty state is shown only when the list passed in is empty.
                        // Non-empty results leave the layout as it is.
                        showEmptyState()
                    }
                })
    }

    /**
     * The cast works only if adapter is the CommonPaginatedAdapter built in createAdapter.
     */
    override fun reload() {
        (adapter as CommonPaginatedAdapter<*>).reload()
    }

    fun showEmptyState() {
            binding?.stateLayout?.showEmptyState(R.drawable.ic_user_48dp, "", "", null)
    }

    companion object {
        @JvmStatic
        fun screenBuilder(eventId: String, category: Analytics.GACategory): ScreenBuilder {
            // Stores eventId under "event_id", the same key the eventId field is restored from.
            return ScreenBuilder(EventFriendsFragment::class.java)
                    .setGaCategory(category)
                    .putExtra("event_id", eventId)
        }
    }
}
