/*
 * Carries one collection, whether it is already added, and a click callback, and supplies
 * AddToCollectionHolder's factory to BaseRow.
 */
package com.callevik.attendee.adapters.holders.collections

import com.callevik.attendee.adapters.BaseRow
import com.callevik.models.collection.Collection

class AddToCollectionRow(
    val collection: Collection,
    val added: Boolean,
    val onClick: (() -> Unit)
) : BaseRow(AddToCollectionHolder.newInstance)
