package com.callevik.android.feature.bookmarks.data.model.adapter

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel

/**
 * Adapter to parse a payload to a [BookmarkModel]
 *
 * The payload might not match the expected structure.
 *
 * In this case, we don't want to bubble up the mapping exception, but rather silence the error
 * by returning `null`
 */
interface BookmarkModelPayloadAdapter {

    /**
     * @param json the payload received
     * @return the [BookmarkModel] matching the payload received. If there is a mapping problem,
     * the exception will not bubble up, but rather return `null`
     */
    fun fromJson(json: String): BookmarkModel?
}
