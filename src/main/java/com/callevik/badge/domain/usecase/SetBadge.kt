/*
 * Passes a badge change straight to the repository; true shows the badge for the item and false
 * clears it.
 */
package com.callevik.badge.domain.usecase

import com.callevik.badge.domain.model.BadgeRepository
import com.callevik.badge.domain.model.ItemBadge

/** Shows or clears the badge of [ItemBadge]. */
class SetBadge internal constructor(private val repository: BadgeRepository) {

    internal suspend operator fun invoke(itemBadge: ItemBadge, showBadge: Boolean) =
        repository.setBadge(itemBadge, showBadge)
}
