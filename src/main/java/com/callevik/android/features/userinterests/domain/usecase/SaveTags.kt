/*
 * Applies tag changes through TagRepository: invoke picks a path by which lists are empty, making
 * one repository call, joining both calls in combineSaveAndUnsave, or emitting a plain success.
 */
package com.callevik.android.features.userinterests.domain.usecase

import com.callevik.android.features.userinterests.domain.model.Failure
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.features.userinterests.domain.repository.TagRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.map2
import com.callevik.android.language.core.right

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

public class SaveTags @Inject constructor(
    private val tagRepository: TagRepository
) {
    public suspend operator fun invoke(
        savedTags: List<Tag>,
        unsavedTags: List<Tag>
    ): Flow<Either<Failure, Unit>> {
        return when {
            // Removals only, e.g. saved=[], unsaved=[a].
            savedTags.isEmpty() && unsavedTags.isNotEmpty() -> {
                tagRepository.unsaveTags(unsavedTags)
            }
            savedTags.isNotEmpty() && unsavedTags.isEmpty() -> {
                tagRepository.saveTags(savedTags)
            }
            // Both lists are non-empty here, because the earlier cases take every other non-empty
            // saved list.
            savedTags.isNotEmpty() -> {
                combineSaveAndUnsave(savedTags, unsavedTags)
            }
            else -> {
                // Both lists are empty: one success, no repository call.
                flow { emit(Unit.right()) }
            }
        }
    }

    private suspend fun combineSaveAndUnsave(
        savedTags: List<Tag>,
        unsavedTags: List<Tag>
    ): Flow<Either<Failure, Unit>> {
        val saveTagsFlow = tagRepository.saveTags(savedTags)
        val unsaveTagsFlow = tagRepository.unsaveTags(unsavedTags)
        // combine waits for each flow's first emission, then pairs the latest results; the lambda
        // keeps neither value and yields Unit.
        return combine(
            saveTagsFlow,
            unsaveTagsFlow
        ) { saveResult, unSaveResult ->
            saveResult.map2(unSaveResult) { _, _ -> }
        }
    }
}
