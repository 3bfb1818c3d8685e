/*
 * Turns API event tags into entities tied to one event id and stores them through EventTagDao.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.database

import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.EventTagEntity

fun EventTagDao.insertTags(
    eventId: String,
    tags: List<EventTag>?
) {
    // A null tag list skips the insert completely. An empty list still calls insert, but with no
    // rows.
    tags?.map {
        EventTagEntity(
            tag = it.tag,
            prefix = it.prefix,
            displayName = it.displayName,
            localizedDisplayName = it.localizedDisplayName,
            eventId = eventId
        )
    }?.let {
        insert(it)
    }
}
