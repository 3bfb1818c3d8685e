/*
 * Extension functions that show a user profile or a friend's picture in an ImageView. A null model
 * clears the view; otherwise the view, the model and color and placeholder resources go to shared
 * image loaders.
 */
package com.callevik.attendee.kotlin

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.callevik.attendee.R
import com.callevik.attendee.utilities.loadFriendImage
import com.callevik.models.common.UserProfile
import com.callevik.models.friend.Friend
import com.callevik.shared.utilities.setProfileImage

fun ImageView.showUser(profile: UserProfile?) {
    if (profile == null) {
        // Clearing the drawable stops the view from keeping a previous person's image.
        setImageDrawable(null)
    } else {
        setProfileImage(
            this,
            profile,
            R.color.ui_700,
            R.drawable.ic_camera_48dp,
            R.color.white,
            R.color.ui_100
        )
    }
}

fun ImageView.showFriend(friend: Friend?) {
    if (friend == null) {
        setImageDrawable(null)
    } else {
        // Unlike showUser, which passes color resource IDs, this loader gets a color int resolved
        // from the view's context.
        loadFriendImage(
            this,
            friend,
            ContextCompat.getColor(context, R.color.white),
            R.drawable.ic_user_48dp
        )
    }
}
