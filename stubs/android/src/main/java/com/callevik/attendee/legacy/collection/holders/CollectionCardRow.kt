// PROBE (temporary): stands for com/callevik/attendee/legacy/collection/holders/CollectionCardRow.kt until its part lands
package com.callevik.attendee.legacy.collection.holders

import android.view.ViewGroup
import android.widget.TextView
import com.callevik.attendee.legacy.common.adapters.BaseHolder
import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.models.destination.Collection
import com.callevik.shared.livedata.ResourceState

class CollectionCardRow(
    val collection: Collection,
    val isOnboarding: Boolean,
    val followLiveEvent: LiveEvent<ResourceState<Boolean>>?,
    val onFollowClicked: (Boolean) -> Unit,
    val onViewCollectionClicked: () -> Unit
) : BaseRow({ parent: ViewGroup ->
    object : BaseHolder(TextView(parent.context)) {
        override fun bindHolder(row: BaseRow) { (view as TextView).text = (row as CollectionCardRow).collection.name }
    }
})
