/*
 * Enumerates the two bookmark kinds used in search: events and organizers.
 */
package com.callevik.android.features.search.domain.usecase

enum class SearchBookmarkType {
    EVENT, ORGANIZER
}
