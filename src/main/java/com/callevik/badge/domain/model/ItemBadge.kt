package com.callevik.badge.domain.model

/**
 * Items that can show a badge. Use this class to identify them uniquely.
 */
internal sealed class ItemBadge {

    /**
     * Data objects give each item one instance with equality and a readable toString.
     */
    data object Discover : ItemBadge()

    data object Saved : ItemBadge()

    data object Tickets : ItemBadge()

    data object Account : ItemBadge()
}
