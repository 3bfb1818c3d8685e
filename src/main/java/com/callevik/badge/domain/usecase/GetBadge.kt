package com.callevik.badge.domain.usecase

import com.callevik.badge.domain.model.BadgeRepository
import com.callevik.badge.domain.model.ItemBadge
import kotlinx.coroutines.flow.Flow

/** Whether [ItemBadge] shows a badge, now and on every change. */
class GetBadge internal constructor(private val repository: BadgeRepository) {

    internal operator fun invoke(itemBadge: ItemBadge): Flow<Boolean> = repository.getBadge(itemBadge)
}
