/*
 * Parses one feed bucket JSON object field by field, handing nested values to adapters that Moshi
 * passes in, then keeps only the content list that matches the bucket's type. Event buckets get
 * their promoted events spliced into the event list at each ad's position. A bucket with a missing
 * or unknown type, or without the list its type needs, comes back as null. A bucket with content
 * but no name throws. Serializing a bucket always throws.
 */
package com.callevik.android.features.truefeed.data.datasource.adapters

import com.callevik.android.features.truefeed.data.datasource.dto.feed.citybrowse.SeeMoreDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketContentDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.BucketTypeDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.CollectionDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.EventDto
import com.callevik.android.features.truefeed.data.datasource.dto.feed.common.OrganizerProfileDto
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

internal class BucketDtoAdapter {

    @ToJson
    fun toJson(bucketDto: BucketDto): String {
        throw UnsupportedOperationException()
    }

    /**
     * Fields can arrive in any order, so each is held in a local and combined only after
     * endObject.
     */
    @FromJson
    fun fromJson(
        jsonReader: JsonReader,
        eventsAdapter: JsonAdapter<List<EventDto>>,
        collectionAdapter: JsonAdapter<List<CollectionDto>>,
        profilesAdapter: JsonAdapter<List<OrganizerProfileDto>>,
        seeMoreAdapter: JsonAdapter<SeeMoreDto>,
        bucketTypeAdapter: JsonAdapter<BucketTypeDto>,
    ): BucketDto? {
        var bucketType: BucketTypeDto? = null
        var events: List<EventDto>? = null
        var promotedEvents: List<EventDto>? = null
        var profiles: List<OrganizerProfileDto>? = null
        var collections: List<CollectionDto>? = null
        var bucketName: String? = null
        var key: String? = null
        var keyMin: String? = null
        var seeMore: SeeMoreDto? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                // The type string is read straight from this reader, while the other nested values
                // are parsed from their raw JSON through nextSource.
                TYPE -> bucketType = bucketTypeAdapter.fromJson(jsonReader)
                NAME -> bucketName = jsonReader.nextString()
                KEY -> key = jsonReader.nextString()
                KEY_MIN -> keyMin = jsonReader.nextString()
                SEE_MORE -> seeMore = seeMoreAdapter.fromJson(jsonReader.nextSource())
                EVENTS -> events = eventsAdapter.fromJson(jsonReader.nextSource())
                PROMOTED_EVENTS -> promotedEvents = eventsAdapter.fromJson(jsonReader.nextSource())
                PROFILES -> profiles = profilesAdapter.fromJson(jsonReader.nextSource())
                COLLECTIONS -> collections = collectionAdapter.fromJson(jsonReader.nextSource())
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        // For example, type "profile" with no "profiles" field yields null here, and the method
        // returns null for the whole bucket.
        val bucketContent = when (bucketType) {
            // A missing "events" list drops the bucket, while a missing "promoted_events" list
            // just means no ads are inserted.
            BucketTypeDto.EVENT -> events?.let {
                BucketContentDto.EventsBucketDto(
                    placeAdsInEventsList(it, promotedEvents.orEmpty()),
                )
            }
            BucketTypeDto.PROFILE -> profiles?.let { BucketContentDto.OrganizersBucketDto(it) }
            BucketTypeDto.COLLECTION -> collections?.let { BucketContentDto.CollectionBucketDto(it) }
            BucketTypeDto.UNKNOWN, null -> null
        } ?: return null

        // The name is checked only after the content, so a nameless bucket of unknown type returns
        // null instead of throwing.
        return bucketName?.let {
            BucketDto(bucketName, key, keyMin, seeMore, bucketContent)
        } ?: throw JsonDataException("Bucket name ($bucketName) is null")
    }

    /**
     * Inserts promoted events in their list order, so each index is applied to the list as earlier
     * insertions left it. For events [A,B,C] with P1 at 1 and then P2 at 0, the result is
     * [A,P1,B,C] and then [P2,A,P1,B,C]. Promoted events without ads metadata are left out. An
     * index above the current size, or a negative one, throws IndexOutOfBoundsException.
     */
    private fun placeAdsInEventsList(
        events: List<EventDto>,
        promotedEvents: List<EventDto>,
    ): List<EventDto> {
        val mutableList = events.toMutableList()
        promotedEvents.forEach { eventDto ->
            if (eventDto.adsMetadataDto != null) {
                mutableList.add(eventDto.adsMetadataDto.indexInResults, eventDto)
            }
        }
        return mutableList.toList()
    }

    private companion object {
        const val TYPE = "type"
        const val NAME = "name"
        const val KEY = "key"
        const val KEY_MIN = "key-min"
        const val SEE_MORE = "see_more"
        const val EVENTS = "events"
        const val PROMOTED_EVENTS = "promoted_events"
        const val PROFILES = "profiles"
        const val COLLECTIONS = "collections"
    }
}
