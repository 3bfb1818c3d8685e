package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.domain.model.common.BucketContent
import com.callevik.android.features.truefeed.domain.model.common.BucketSource
import com.callevik.android.features.truefeed.domain.model.common.Collections
import com.callevik.android.features.truefeed.domain.model.common.Event
import com.callevik.android.features.truefeed.domain.model.common.Events
import com.callevik.android.features.truefeed.domain.model.common.Profiles
import com.callevik.android.features.truefeed.domain.repository.BookmarkType
import com.callevik.android.language.ktx.exhaustive
import com.squareup.moshi.JsonClass

/**
 * These are used for deserialization and need to be public.
 */
sealed class BucketContentDto {

    fun toDomain(
        bucketSource: BucketSource,
        bucketKey: String?,
        isBookmarked: (BookmarkType, String) -> Boolean,
        onMappingError: (message: String) -> Unit
    ): BucketContent {
        val content = when (this) {
            is EventsBucketDto -> {
                val eventListMoreTransparent = events.map {
                    it.toDomain(
                        bucketKey,
                        isBookmarked
                    )
                }

                // Example: results [success A, missing-status B, failure C] give first = [A, B]
                // and second = [message for B, message for C], both in input order.
                val eventsAndMessagesToLog = determineValidEventsAndMessagesToLog(eventListMoreTransparent)

                // Runs at most once per bucket and reports nothing when every event mapped
                // cleanly, so the callback is never invoked with an empty string.
                logInvalidEvents(eventsAndMessagesToLog.second, onMappingError)

                BucketContent.EventsBucket(
                    Events(
                        bucketSource = bucketSource,
                        events = eventsAndMessagesToLog.first
                    )
                )
            }

            is OrganizersBucketDto -> BucketContent.OrganizersBucket(
                Profiles(
                    bucketSource = bucketSource,
                    profiles = profiles.map { it.toDomain(isBookmarked) },
                )
            )

            is CollectionBucketDto -> BucketContent.CollectionBucket(
                Collections(
                    bucketSource = bucketSource,
                    collections = collections.map { it.toDomain() },
                )
            )
        }
        return content.exhaustive
    }

    /**
     * A single pass fills both lists, so valid events keep the order the server sent them in.
     */
    private fun determineValidEventsAndMessagesToLog(eventDtoToDomainResultList: List<EventDto.EventDtoToDomainResult>): Pair<List<Event>, List<String>> {
        val messagesToLog: MutableList<String> = mutableListOf()
        val validEvents: MutableList<Event> = mutableListOf()

        eventDtoToDomainResultList.forEach { eventDtoToDomainResult ->
            when (eventDtoToDomainResult) {
                // Do nothing on mapping failure other than log
                is EventDto.EventDtoToDomainResult.EventDtoMappingFailure -> {
                    messagesToLog.add(eventDtoToDomainResult.mappingFailure.message)
                }

                // Use event if missing sale status, after recording log message
                is EventDto.EventDtoToDomainResult.EventDtoSaleStatusMissing -> {
                    messagesToLog.add(eventDtoToDomainResult.missingSaleStatusErrorMessage)
                    validEvents.add(eventDtoToDomainResult.event)
                }

                // Normal event is good, keep it
                is EventDto.EventDtoToDomainResult.EventDtoMappingSuccess -> {
                    validEvents.add(eventDtoToDomainResult.event)
                }
            }
        }

        return Pair(validEvents, messagesToLog)
    }

    private fun logInvalidEvents(
        messagesToLog: List<String>,
        onMappingError: (String) -> Unit
    ) {
        // An empty list means every event mapped as a plain success.
        val shouldLogMessages = messagesToLog.isNotEmpty()
        if (shouldLogMessages) {
            // joinToString's default separator is a comma and a space, so messages "x" and "y"
            // reach onMappingError as "x, y".
            val message = messagesToLog.joinToString()
            onMappingError.invoke(message)
        }
    }

    @JsonClass(generateAdapter = true)
    data class EventsBucketDto(
        val events: List<EventDto>
    ) : BucketContentDto()

    @JsonClass(generateAdapter = true)
    data class OrganizersBucketDto(
        val profiles: List<OrganizerProfileDto>
    ) : BucketContentDto()

    @JsonClass(generateAdapter = true)
    data class CollectionBucketDto(
        val collections: List<CollectionDto>
    ) : BucketContentDto()
}
