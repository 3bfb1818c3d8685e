package com.callevik.android.features.truefeed.data.datasource.dto.feed.common

import com.callevik.android.features.truefeed.domain.model.common.BucketContent
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.common.Collections
import com.callevik.android.features.truefeed.domain.model.common.EditorialCollection
import com.callevik.android.features.truefeed.domain.model.common.Event
import com.callevik.android.features.truefeed.domain.model.common.Events
import com.callevik.android.features.truefeed.domain.model.common.OrganizerProfile
import com.callevik.android.features.truefeed.domain.model.common.Profiles
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.squareup.moshi.JsonClass

sealed class BucketContentDto {

    @JsonClass(generateAdapter = true)
    data class CollectionBucketDto(val collections: List<CollectionDto>) : BucketContentDto()

    @JsonClass(generateAdapter = true)
    data class EventsBucketDto(val events: List<EventDto>) : BucketContentDto()

    @JsonClass(generateAdapter = true)
    data class OrganizersBucketDto(val profiles: List<OrganizerProfileDto>) : BucketContentDto()

    fun isEmpty(): Boolean = when (this) {
        is CollectionBucketDto -> collections.isEmpty()
        is EventsBucketDto -> events.isEmpty()
        is OrganizersBucketDto -> profiles.isEmpty()
    }

    /**
     * bucketKey reaches only events, isBookmarked reaches events and organizers, and
     * onMappingError is called at most once per call, and only for the events variant.
     */
    fun toDomain(
        bucketSource: BucketSource,
        bucketKey: String?,
        isBookmarked: (BookmarkType, String) -> Boolean,
        onMappingError: (String) -> Unit
    ): BucketContent = when (this) {
        is EventsBucketDto -> {
            // Each event reports success, a missing sale status or a mapping failure as a result
            // value, so one bad event does not stop the rest from mapping.
            val eventDtoToDomainResultList = events.map { it.toDomain(bucketKey, isBookmarked) }
            val (validEvents, messagesToLog) =
                determineValidEventsAndMessagesToLog(eventDtoToDomainResultList)
            // Example: three events, one failure and one missing sale status, give a bucket of two
            // events and one onMappingError call with both messages joined.
            logInvalidEvents(messagesToLog, onMappingError)

            BucketContent.EventsBucket(Events(bucketSource, validEvents))
        }

        is OrganizersBucketDto -> {
            // Organizer profiles go through one by one with no filtering, so every profile in the
            // DTO appears in the domain bucket.
            val profiles = profiles.map { it.toDomain(isBookmarked) }

            BucketContent.OrganizersBucket(Profiles(bucketSource, profiles))
        }

        is CollectionBucketDto ->
            BucketContent.CollectionBucket(Collections(bucketSource, collections.map { it.toDomain() }))
    }

    // Events without a sale status are still shown, but their message is logged.
    private fun determineValidEventsAndMessagesToLog(
        eventDtoToDomainResultList: List<EventDto.EventDtoToDomainResult>
    ): Pair<List<Event>, List<String>> {
        val messagesToLog = mutableListOf<String>()
        val validEvents = mutableListOf<Event>()

        // Input order is kept in both lists; a failure adds only its message, a missing sale
        // status adds message and event, and a success adds only the event.
        eventDtoToDomainResultList
            .forEach { result ->
                when (result) {
                    is EventDto.EventDtoToDomainResult.EventDtoMappingFailure ->
                        messagesToLog.add(result.mappingFailure.message)

                    is EventDto.EventDtoToDomainResult.EventDtoSaleStatusMissing -> {
                        messagesToLog.add(result.missingSaleStatusErrorMessage)
                        validEvents.add(result.event)
                    }

                    is EventDto.EventDtoToDomainResult.EventDtoMappingSuccess ->
                        validEvents.add(result.event)
                }
            }

        return Pair(validEvents, messagesToLog)
    }

    private fun logInvalidEvents(messagesToLog: List<String>, onMappingError: (String) -> Unit) {
        // With no messages the callback is not invoked at all, so callers never receive an empty
        // string.
        if (messagesToLog.isNotEmpty()) {
            // joinToString uses its default ", " separator, so several event messages arrive as
            // one comma-separated string.
            onMappingError(messagesToLog.joinToString())
        }
    }
}
