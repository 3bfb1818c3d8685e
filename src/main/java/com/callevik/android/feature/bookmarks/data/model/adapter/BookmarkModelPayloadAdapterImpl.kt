/*
 * Turns a raw JSON string into a domain BookmarkModel by running it through
 * BookmarkModelDTOJsonAdapter and mapping the DTO with toBookmarkModel; any exception from parsing
 * or mapping gives null instead.
 */
package com.callevik.android.feature.bookmarks.data.model.adapter

import com.callevik.android.feature.bookmarks.data.model.BookmarkModelDTO
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

/**
 * The reified Moshi adapter() extension used below requires this opt-in.
 */
@OptIn(ExperimentalStdlibApi::class)
internal class BookmarkModelPayloadAdapterImpl : BookmarkModelPayloadAdapter {

    private val jsonAdapter: JsonAdapter<BookmarkModelDTO> = BookmarkModelDTOJsonAdapter(
        eventJsonAdapter = Moshi.Builder()
            .build()
            .adapter(),
        userJsonAdapter = Moshi.Builder()
            .build()
            .adapter()
    )

    override fun fromJson(json: String): BookmarkModel? =
        try {
            jsonAdapter.fromJson(json)?.toBookmarkModel()
        } catch (e: Exception) {
            null
        }
}
