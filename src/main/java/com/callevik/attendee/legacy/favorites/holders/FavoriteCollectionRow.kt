/*
 * Carries one collection and its card and share callbacks to FavoriteCollectionHolder, which calls
 * them on click.
 */
package com.callevik.attendee.legacy.favorites.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow
import com.callevik.legacy.models.destination.Collection

class FavoriteCollectionRow(
    val collection: Collection,
    val onCardClick: () -> Unit,
    val onShareClicked: () -> Unit,
) : BaseRow(FavoriteCollectionHolder.newInstance)
