/*
 * Models the organizer section of an event detail screen as three states that all carry the same
 * organizer fields and listeners, so callers read one shape whatever the state. HasOrganizer takes
 * its values from the caller, while Loading and Missing are fixed singletons with empty ids and
 * zero followers.
 */
package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

import com.callevik.android.ui.Placeholder

internal sealed class OrganizerState(
    val id: String,
    val name: String,
    var numberOfFollowers: Int,
    val isShowingFollowers: Boolean,
    val description: String,
    val imageUrl: String,
    var isFollowing: Boolean,
    val listeners: OrganizerListeners = OrganizerListeners()
) {

    class HasOrganizer(
        id: String,
        name: String,
        numberOfFollowers: Int,
        isShowingFollowers: Boolean,
        description: String,
        imageUrl: String,
        isFollowing: Boolean,
        listeners: OrganizerListeners = OrganizerListeners()
    ) : OrganizerState(
        id = id,
        name = name,
        numberOfFollowers = numberOfFollowers,
        isShowingFollowers = isShowingFollowers,
        description = description,
        imageUrl = imageUrl,
        isFollowing = isFollowing,
        listeners = listeners
    )

    /**
     * Name and description are blank strings of 40 and 80 spaces, not empty strings as in Missing.
     */
    data object Loading :
        OrganizerState(
            id = "",
            name = " ".repeat(40),
            numberOfFollowers = 0,
            isShowingFollowers = false,
            description = " ".repeat(80),
            imageUrl = "",
            isFollowing = false
        ),
        Placeholder

    data object Missing :
        OrganizerState(
            id = "",
            name = "",
            numberOfFollowers = 0,
            isShowingFollowers = false,
            description = "",
            imageUrl = "",
            isFollowing = false
        )
}
