/*
 * Pairs the collection header list row with its holder factory.
 */
package com.callevik.attendee.favorites.holders

import com.callevik.attendee.common.adapters.BaseRow

class FavoriteCollectionHeaderRow : BaseRow(FavoriteCollectionHeaderHolder.getNewInstance())
