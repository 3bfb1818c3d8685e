/*
 * Adapts TagsNetworkDatasource results into domain results. Each method wraps a single datasource
 * call in a cold flow that emits exactly one Either and then completes. Left values become an
 * operation-specific Failure subtype carrying the source error's message, and Right values become
 * domain tags or Unit. Because the flows are cold, the network call runs only when a collector
 * subscribes, and runs again for each new collector.
 */
package com.callevik.android.features.userinterests.data.repository

import com.callevik.android.features.userinterests.data.datasource.api.tags.TagsNetworkDatasource
import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagsPostBodyDto
import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.features.userinterests.domain.repository.TagRepository
import com.callevik.android.language.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class TagRepositoryImpl(private val tagsNetworkDatasource: TagsNetworkDatasource) : TagRepository {

    override suspend fun getSavedTags(): Flow<Either<Failure, List<Tag>>> {
        return flow {
            emit(
                when (
                    val tagsResult = tagsNetworkDatasource
                        .getSavedTags()
                ) {
                    is Either.Left -> Either.Left(
                        Failure.RetrievalFailure(tagsResult.value.message),
                    )

                    is Either.Right -> Either.Right(
                        (tagsResult.value).mapNotNull { tagDto -> tagDto.toDomain() },
                    )
                },
            )
        }
    }

    /**
     * Every domain tag is converted with toPostBodyDto and the whole list is sent in one
     * TagsPostBodyDto body. An empty list is still sent as a request.
     */
    override suspend fun saveTags(tags: List<Tag>): Flow<Either<Failure, Unit>> {
        return flow {
            emit(
                when (
                    val result = tagsNetworkDatasource
                        .saveTags(
                            TagsPostBodyDto(tags.map { tag -> tag.toPostBodyDto() }),
                        )
                ) {
                    is Either.Left -> Either.Left(
                        Failure.SaveTagFailure(result.value.message),
                    )

                    is Either.Right -> Either.Right(Unit)
                },
            )
        }
    }

    /**
     * Builds the same body as saveTags but calls unSaveTags, and reports a Left as
     * UnsaveTagFailure so callers can tell a failed removal from a failed save.
     */
    override suspend fun unsaveTags(tags: List<Tag>): Flow<Either<Failure, Unit>> {
        return flow {
            emit(
                when (
                    val result = tagsNetworkDatasource
                        .unSaveTags(
                            TagsPostBodyDto(tags.map { tag -> tag.toPostBodyDto() }),
                        )
                ) {
                    is Either.Left -> Either.Left(
                        Failure.UnsaveTagFailure(result.value.message),
                    )

                    is Either.Right -> Either.Right(Unit)
                },
            )
        }
    }
}
