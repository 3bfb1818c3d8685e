/*
 * Row model for a collection card, carrying the collection, an onboarding flag, an optional
 * follow-state event and both click callbacks, and passing CollectionHolder's factory to BaseRow.
 */
package com.callevik.attendee.legacy.collection.holders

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
) : BaseRow(CollectionHolder.newInstance)
