/*
 * Contract for persisting tag choices: saving and unsaving each yield a flow of a Failure or Unit,
 * and saved tags can be read back.
 */
package com.callevik.android.features.userinterests.domain.repository

import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.language.core.Either

import kotlinx.coroutines.flow.Flow

interface TagRepository {
    suspend fun saveTags(tags: List<Tag>): Flow<Either<Failure, Unit>>
    suspend fun unsaveTags(tags: List<Tag>): Flow<Either<Failure, Unit>>
    suspend fun getSavedTags(): Flow<Either<Failure, List<Tag>>>
}
