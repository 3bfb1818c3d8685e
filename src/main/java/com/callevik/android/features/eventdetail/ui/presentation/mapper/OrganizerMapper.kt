package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.ui.presentation.FollowableOrganizer

/**
 * The label is fixed to "Listing page" for every organizer followed from here; bookmark takes the
 * organizer's current following flag.
 */
internal fun Organizer.Info.toFollowable(
    category: EventDetailBookmarkCategory.Organizer,
) =
    FollowableOrganizer(
        profileId = id,
        name = name,
        category = category,
        label = "Listing page",
        bookmark = following,
    )
