/*
 * Maps a bucket's "type" string onto BucketTypeDto. Any unrecognized string becomes UNKNOWN
 * instead of failing, and BucketDtoAdapter then drops that bucket. Writing always throws.
 */
package com.callevik.android.features.truefeed.data.datasource.adapters

import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketTypeDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal class BucketTypeAdapter {

    @ToJson
    fun toJson(writer: JsonWriter, value: BucketTypeDto) {
        throw UnsupportedOperationException()
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): BucketTypeDto = with(jsonReader.nextString()) {
        when (this) {
            EVENT -> BucketTypeDto.EVENT
            // The wire value held by ORGANIZER is "profile".
            ORGANIZER -> BucketTypeDto.PROFILE
            COLLECTION -> BucketTypeDto.COLLECTION
            else -> BucketTypeDto.UNKNOWN
        }
    }

    private companion object {
        const val EVENT = "event"
        const val ORGANIZER = "profile"
        /**
         * This wire value is plural.
         */
        const val COLLECTION = "collections"
    }
}
