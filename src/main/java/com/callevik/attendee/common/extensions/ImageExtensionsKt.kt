/*
 * ImageView helpers: one draws a user's profile image or clears the image, and the other turns the
 * view into a save toggle for an event, with its selected state taken from the local database.
 */
package com.callevik.attendee.common.extensions

import android.widget.ImageView
import com.callevik.attendee.R
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.analytics.GACategory
import com.callevik.models.common.UserProfile
import com.callevik.models.destination.DestinationEvent
import com.callevik.shared.utilities.setProfileImage

fun ImageView.showUser(profile: UserProfile?) {
    if (profile == null) {
        setImageDrawable(null)
    } else {
        setProfileImage(profile, R.color.ui_700, R.drawable.ic_camera_48dp, R.color.white, R.color.ui_100)
    }
}

fun ImageView.setEventSaveButton(event: DestinationEvent?, category: GACategory?, label: String?) {
    // If any argument is null, no listener or selection is set and the view keeps its previous
    // state.
    if (event != null && category != null && label != null) {
        isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
        // A tap passes the opposite of the current selection as the new saved value, then reads
        // the database again so the icon shows the stored result.
        setOnClickListener {
            (InnerMainActivity.MainActivity.fromContext(it.context) as InnerMainActivity).onSaveTapped(event, category, label, !it.isSelected)
            it.isSelected = AttendeeRoom.instance.saveStateDao.isSaved(event)
        }
    }
}
