/*
 * Loads followings' attendance for many events in one repository call. Its return type is inferred
 * from getFollowingsAttendanceInBulk and is passed back unchanged.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.features.socialgraph.core.domain.repository.SocialGraphRepository
import javax.inject.Inject

class FetchAttendanceInBulk @Inject constructor(private val repository: SocialGraphRepository) {

    suspend operator fun invoke(userId: String, eventIds: List<String>) =
        repository.getFollowingsAttendanceInBulk(userId, eventIds)
}
