package com.callevik.badge.domain.model

import kotlinx.coroutines.flow.Flow

/** Keeps, for each [ItemBadge], whether it has unseen notifications. */
internal interface BadgeRepository {

    suspend fun setBadge(item: ItemBadge, status: Boolean)

    fun getBadge(item: ItemBadge): Flow<Boolean>
}
