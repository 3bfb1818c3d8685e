/*
 * Performs bookmark network actions: liking or disliking a list of event ids, and following or
 * unfollowing one organizer by id. Each method switches to the injected dispatcher and passes one
 * API call to the call processor, which turns it into an Either of NetworkFailure or the block's
 * value. The calls share no state.
 */
package com.callevik.android.feature.bookmarks.data

import com.callevik.android.feature.bookmarks.data.api.BookmarkApi
import com.callevik.android.feature.bookmarks.data.model.FollowOrganizerBody
import com.callevik.android.feature.bookmarks.data.model.LikeEventBody
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.network.processor.ApiCallProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BookmarkServiceImpl(
    internal val api: BookmarkApi,
    private val apiCallProcessor: ApiCallProcessor,
    private val coroutineDispatcher: CoroutineDispatcher
) : BookmarkService {

    /**
     * The API response is discarded, and the block returns the ids it was given, so a success
     * echoes the request.
     */
    override suspend fun like(ids: List<String>): Either<NetworkFailure, List<String>> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                api.like(body = LikeEventBody(ids = ids))
                ids
            }
        }

    /**
     * Mirrors like, sending the same body type to the dislike endpoint and echoing the ids.
     */
    override suspend fun dislike(ids: List<String>): Either<NetworkFailure, List<String>> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                api.dislike(body = LikeEventBody(ids = ids))
                ids
            }
        }

    /**
     * The id goes as a separate argument, and the body is a FollowOrganizerBody built with its
     * defaults.
     */
    override suspend fun follow(id: String): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                api.follow(
                    id,
                    body = FollowOrganizerBody()
                )
            }
        }

    override suspend fun unfollow(id: String): Either<NetworkFailure, Unit> =
        withContext(coroutineDispatcher) {
            apiCallProcessor.awaitResponse {
                api.unfollow(
                    id,
                    body = FollowOrganizerBody()
                )
            }
        }
}
