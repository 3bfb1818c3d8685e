/*
 * Wraps the TagsApi calls for the tags feature. Each call runs on the injected dispatcher, and its
 * request block goes to ApiCallProcessor.awaitResponse, whose result comes back as an Either of
 * NetworkFailure or the payload. Fetching collects every page into one list. Saving and unsaving
 * each send one request and return the tags from its response.
 */
package com.callevik.android.features.userinterests.data.datasource.api.tags

import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagSavedDto
import com.callevik.android.features.userinterests.data.datasource.dto.api.tags.TagsPostBodyDto
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TagsNetworkDatasource(
    private val tagsApi: TagsApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    suspend fun getSavedTags(): Either<NetworkFailure, List<TagDto>> {
        return withContext(coroutineDispatcher) {
            return@withContext apiCallProcessor.awaitResponse {
                // Follow the pagination continuation until the last page
                val tags = ArrayList<TagDto>()
                // The first pass sends no cursor. Each response's continuation feeds the next
                // request, and a null continuation ends the loop. For example, pages of 20 and
                // then 5 tags, where the second page has a null continuation, produce a list of
                // 25.
                var continuation: String? = null
                do {
                    val response = tagsApi.tags(continuation)
                    tags.addAll(response.tags)
                    continuation = response.pagination.continuation
                } while (continuation != null)
                return@awaitResponse tags
            }
        }
    }

    suspend fun saveTags(tagsPostBodyDto: TagsPostBodyDto): Either<NetworkFailure, List<TagSavedDto>> {
        return withContext(coroutineDispatcher) {
            // The caller gets only the tags list from the response and never sees the rest of
            // TagsSavedDto.
            apiCallProcessor.awaitResponse {
                tagsApi.saveTags(tagsPostBodyDto).tags
            }
        }
    }

    suspend fun unSaveTags(tagsPostBodyDto: TagsPostBodyDto): Either<NetworkFailure, List<TagSavedDto>> {
        return withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                tagsApi.unSaveTags(tagsPostBodyDto).tags
            }
        }
    }
}
