/*
 * Holds a collection and its click and share callbacks for FavoriteCollectionHolder.
 */
package com.callevik.attendee.favorites.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.destination.Collection

class FavoriteCollectionRow(
    val collection: Collection,
    val onCardClick: () -> Unit,
    val onShareClicked: () -> Unit
) : BaseRow(FavoriteCollectionHolder.getNewInstance())
