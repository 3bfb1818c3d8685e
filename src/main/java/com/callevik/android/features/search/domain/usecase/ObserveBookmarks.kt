package com.callevik.android.features.search.domain.usecase

import kotlinx.coroutines.flow.Flow

/**
 * Observes bookmarked item IDs grouped by type.
 * Returns a Flow that emits bookmark IDs for each bookmarkable item type.
 */
fun interface ObserveBookmarks {
    /**
     * Each map value is a set, so an id appears at most once per bookmark type.
     */
    operator fun invoke(): Flow<Map<SearchBookmarkType, Set<String>>>
}
