/*
 * Shared wiring for event-card holders. Subclasses call these helpers to attach share,
 * open-details and save handlers and to fill the Facebook friends strip. Each handler logs a GA
 * event from the row's category, a caller-supplied label and the event's publicObjectId. Save
 * state comes from AttendeeRoom's saveStateDao both at bind time and after every tap, so the
 * icon's selected flag follows what is stored. The friends strip appears only for a logged-in
 * Facebook user with at least one top friend, and while it is shown it hides the optional ticketer
 * view.
 */
package com.callevik.attendee.adapters.holders.event

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.adapters.BaseHolder
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.databinding.DestinationCardFriendsBinding
import com.callevik.attendee.fragments.EventDetailsFragment
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.utilities.AffiliateCode
import com.callevik.attendee.utilities.loadFriendImage
import com.callevik.attendee.utilities.ShareUtils
import com.callevik.common.utilities.runOnUI
import com.callevik.common.utilities.NumberUtils
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.database.JanusDao
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.FacebookUtils

abstract class EventBaseHolder(view: View) : BaseHolder(view) {

    /**
     * The share action runs through the activity that SimpleWrapperActivity.from gets from the
     * holder view's context.
     */
    fun setupShareButton(row: EventBaseRow, label: String, event: DestinationEvent, shareButton: View) {
        shareButton.setOnClickListener {
            Analytics.logGAEvent(view.context,
                    row.category, Analytics.GAAction.SHARE, label, event.publicObjectId)
            ShareUtils.shareEvent(SimpleWrapperActivity.from(view.context), event)
        }
    }

    fun setupEventButton(
            row: EventBaseRow,
            label: String,
            affCode: AffiliateCode,
            analyticsClickHandler: (() -> Unit)?,
            event: DestinationEvent
    ) {
        // The listener goes on the whole card, so v is the card root. The shared image is then
        // looked up inside it.
        view.setOnClickListener { v ->
            // Handle the click on the UI thread after a short delay
            runOnUI(50) {
                // An online event gets a prefixed label, so "Feed" is logged as "Online: Feed".
                val getOnlineEvent = if (event.isOnlineEvent) "Online: $label" else label
                Analytics.logGAEvent(v.context, row.category, Analytics.GAAction.VIEW_EVENT, getOnlineEvent,
                        event.publicObjectId)
                JanusDao.recordCheckpoint(v.context, "android_clicked_event_card", true)
                // The caller's extra analytics run after the GA event and the checkpoint, and
                // before navigation starts.
                analyticsClickHandler?.invoke()

                // The card's event_image_view is passed as a shared element so that the details
                // transition can animate from it.
                EventDetailsFragment.screenBuilder(event, affCode)
                        .setEntryTransition(R.transition.event_details_transition)
                        .addSharedElement(
                                v.findViewById(R.id.event_image_view)
                        )
                        .open(v.context)
            }
        }
    }

    fun setupSaveButton(row: EventBaseRow, label: String, image: ImageView, event: DestinationEvent) {
        // isSaved is queried twice: once for the selected state and once for the matching
        // accessibility text.
        image.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
        image.contentDescription =
                if (AttendeeRoom.instance.saveStateDao.isSaved(event))
                    image.context.resources.getString(R.string.event_details_remove_save_content_description)
                else image.context.resources.getString(R.string.event_details_save_content_description)
        // Passes the inverse of the current selection as the requested state, so an unselected
        // icon asks for a save. It then re-reads the DAO instead of simply flipping the flag,
        // which keeps the icon equal to what is stored just after the call.
        image.setOnClickListener { v ->
            MainActivity.fromContext(v.context).onSaveTapped(event, row.category,
                    label, !v.isSelected)
            v.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
        }
    }

    fun bindFriends(event: DestinationEvent,
                    binding: DestinationCardFriendsBinding,
                    ticketer: View?,
                    useShort: Boolean) {
        val context = binding.root.context

        // When the user is not logged in this is null, topFriends is empty and the whole strip is
        // hidden in the final else.
        val facebookAttending = if (FacebookUtils.isLoggedInToFacebook(
                        context)) event.facebookAttending else null
        val topFriends = facebookAttending?.topFriends ?: arrayOf()
        if (topFriends.isNotEmpty() && facebookAttending != null) {
            binding.root.visibility = View.VISIBLE
            ticketer?.visibility = View.GONE

            val placeholderColor =
                    ContextCompat.getColor(binding.root.context, R.color.background)

            when {
                topFriends.isNotEmpty() -> {
                    binding.friend1.visibility = View.VISIBLE
                    binding.friend1.loadFriendImage(topFriends[0], placeholderColor, R.drawable.ic_user_24dp)
                    binding.noFriends.visibility = View.GONE
                }
                else -> {
                    binding.friend1.visibility = View.GONE
                    binding.noFriends.visibility = View.VISIBLE
                }
            }

            // Up to three avatars are shown. Slots with no friend to fill them are set to GONE, so
            // with two friends only friend3 is hidden.
            if (topFriends.size >= 2) {
                binding.friend2.visibility = View.VISIBLE
                binding.friend2.loadFriendImage(topFriends[1], placeholderColor, R.drawable.ic_user_24dp)
            } else {
                binding.friend2.visibility = View.GONE
            }

            if (topFriends.size >= 3) {
                binding.friend3.visibility = View.VISIBLE
                binding.friend3.loadFriendImage(topFriends[2], placeholderColor, R.drawable.ic_user_24dp)
            } else {
                binding.friend3.visibility = View.GONE
            }

            // Both counts add interested and attending people together. The friend count also
            // picks the plural and string branch below.
            val numberOfFriends =
                    facebookAttending.friendsInterested + facebookAttending.friendsAttending
            val displayFriendCount = NumberUtils.sloppyNumber(context, numberOfFriends)
            val totalAttending =
                    facebookAttending.totalAttending + facebookAttending.totalInterested
            val displayAttendingCount = NumberUtils.sloppyNumber(context, totalAttending)
            // Branches are tested in order. For example, if isYou is true with 3 friends, the text
            // is friends_and_me with 3. With exactly 1 friend it shows that friend's first name.
            // With 2 or more it shows the friends plural. Otherwise, including 0 friends, it falls
            // back to the total people count. The plural quantity is the raw number, while the
            // text shows the sloppyNumber form. useShort selects the short variants.
            binding.friendText.text = when {
                facebookAttending.isYou && numberOfFriends > 0 ->
                    context.resources.getQuantityString(if (useShort) R.plurals.facebook_friends_and_me_count_short else R.plurals.facebook_friends_and_me_count, numberOfFriends, displayFriendCount)
                numberOfFriends == 1 && topFriends.isNotEmpty() -> context.getString(R.string.facebook_one_friend, topFriends[0].firstName)
                numberOfFriends > 1 -> context.resources.getQuantityString(if (useShort) R.plurals.facebook_friends_count_short else R.plurals.facebook_friends_count, numberOfFriends, displayFriendCount)
                else -> context.resources.getQuantityString(if (useShort) R.plurals.facebook_people_count_short else R.plurals.facebook_people_count, totalAttending, displayAttendingCount)
            }
        } else {
            binding.root.visibility = View.GONE
        }
    }
}
