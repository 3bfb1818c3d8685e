/*
 * Row data for one collection card, bound by CollectionHolder, whose factory it hands to BaseRow.
 */
package com.callevik.attendee.collection.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.common.utilities.LiveEvent
import com.callevik.models.destination.Collection
import com.callevik.shared.livedata.ResourceState

/**
 * followLiveEvent may be null; isOnboarding defaults to false and drives the card's call-to-action
 * selector.
 */
class CollectionCardRow(
    val collection: Collection,
    val isOnboarding: Boolean = false,
    val followLiveEvent: LiveEvent<ResourceState<Boolean>>?,
    val onFollowClicked: (isFavorite: Boolean) -> Unit,
    val onViewCollectionClicked: () -> Unit
) : BaseRow(CollectionHolder.newInstance)
