package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer

/**
 * listName is fixed to "Listing page" for every organizer followed from here. isFollowed takes the
 * organizer's current following flag.
 */
internal fun Organizer.Info.toFollowable(
    category: EventDetailBookmarkCategory.Organizer,
) =
    FollowableOrganizer(
        id = id,
        displayName = name,
        bookmarkCategory = category,
        listName = "Listing page",
        isFollowed = following,
    )
