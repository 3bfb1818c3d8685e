/*
 * Parses a bookmark event payload string with a Moshi instance built on each call, and turns any
 * parse failure into null.
 */
package com.callevik.android.feature.bookmarks.data.model.adapter

import com.callevik.android.feature.bookmarks.data.model.BookmarkEventPayload
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter

internal class BookmarkEventPayloadAdapterImpl : BookmarkEventPayloadAdapter {

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(json: String): BookmarkEventPayload? =
        runCatching {
            // Malformed JSON, missing or null fields, and the literal null all yield null.
            Moshi.Builder().build()
                .adapter<BookmarkEventPayload>()
                .fromJson(json)
        }.getOrNull()
}
