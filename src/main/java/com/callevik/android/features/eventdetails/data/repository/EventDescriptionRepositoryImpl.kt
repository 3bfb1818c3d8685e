package com.callevik.android.features.eventdetails.data.repository

import com.callevik.android.features.eventdetails.data.datasource.datasources.StructuredContentDataSource
import com.callevik.android.features.eventdetails.data.dto.mapper.toDomain
import com.callevik.android.features.eventdetails.domain.models.EventAbout
import com.callevik.android.features.eventdetails.domain.models.EventListing
import com.callevik.android.features.eventdetails.domain.models.EventWidgets
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class EventDescriptionRepositoryImpl(
    private val datasource: StructuredContentDataSource,
    private val coroutineDispatcher: CoroutineDispatcher,
): EventDescriptionRepository {

    override fun getEventDescription(
        eventID: String
    ): Flow<Either<NetworkFailure, EventWidgets>> {
        // This is a cold flow, so the data source is called again on every collection and not when
        // this method returns.
        return flow {
            val structuredContent = datasource.getEventStructuredContent(eventID).mapRight {
                it.toDomain()
            }

            // Emits only once, so a collector gets a single Either and the flow then completes.
            emit(structuredContent)
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun getEventAbout(
        eventId: String
    ): Either<NetworkFailure, EventAbout> {
        // There is no dispatcher switch here, unlike the flow methods, so this runs in the
        // caller's context.
        return datasource.getEventAbout(eventId).mapRight {
            it.toDomain()
        }
    }

    override fun getEvent(
        eventID: String
    ): Flow<Either<NetworkFailure, EventListing>> {
        return flow {
            val structuredContent = datasource.getEvent(eventID).mapRight {
                it.toDomain()
            }

            emit(structuredContent)
        }.flowOn(coroutineDispatcher)
    }
}
