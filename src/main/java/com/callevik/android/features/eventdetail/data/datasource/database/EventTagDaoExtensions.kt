/*
 * Maps domain tags to Room entities stamped with the owning event id and stores them in one batch
 * insert.
 */
package com.callevik.android.features.eventdetail.data.datasource.database

import com.callevik.legacy.models.eventTag.EventTag
import com.callevik.legacy.models.eventTag.EventTagEntity

internal fun EventTagDao.insertTags(eventId: String, tags: List<EventTag>?) {
    // A null list writes nothing. An empty list still reaches insert as an empty batch.
    tags?.let {
        val mappedTags = it.map { tag: EventTag ->
            EventTagEntity(
                tag = tag.tag,
                prefix = tag.prefix,
                displayName = tag.displayName,
                localizedDisplayName = tag.localizedDisplayName,
                parentEventId = eventId
            )
        }
        insert(mappedTags)
    }
}
