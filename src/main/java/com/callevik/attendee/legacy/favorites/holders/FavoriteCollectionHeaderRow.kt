/*
 * A header row drawn through FavoriteCollectionHeaderHolder's factory.
 */
package com.callevik.attendee.legacy.favorites.holders

import com.callevik.attendee.legacy.common.adapters.BaseRow

class FavoriteCollectionHeaderRow : BaseRow(FavoriteCollectionHeaderHolder.newInstance)
