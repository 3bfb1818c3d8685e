/*
 * Declares the suspend network calls that like or dislike a list of ids and follow or unfollow a
 * single id, each returning either a NetworkFailure or a result.
 */
package com.callevik.android.feature.bookmarks.data

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

interface BookmarkService {

    suspend fun like(ids: List<String>): Either<NetworkFailure, List<String>>

    suspend fun dislike(ids: List<String>): Either<NetworkFailure, List<String>>

    suspend fun follow(id: String): Either<NetworkFailure, Unit>

    suspend fun unfollow(id: String): Either<NetworkFailure, Unit>
}
