/*
 * A list row for one collection, holding whether it is already added and a tap callback, drawn by
 * AddToCollectionHolder.
 */
package com.callevik.attendee.collection.holders

import com.callevik.attendee.common.adapters.BaseRow
import com.callevik.models.destination.Collection

class AddToCollectionRow(val collection: Collection, val added: Boolean, val onClick: ()->Unit): BaseRow(AddToCollectionHolder.newInstance)
