/*
 * Two bookmark kinds, used as the keys of the bookmark map.
 */
package com.callevik.android.features.truefeed.domain.repository

@Suppress("MagicNumber")
enum class BookmarkType {
    EVENT,
    ORGANIZER
}
