/*
 * Fetches notifications page by page, keeps those created after a cutoff three months before now
 * and maps them to domain models; a failed request returns that failure, discarding pages already
 * gathered.
 */
package com.callevik.android.features.userprofile.data.repository.impl

import com.callevik.android.features.userprofile.data.api.NotificationsApi
import com.callevik.android.features.userprofile.data.api.dto.NotificationDto
import com.callevik.android.features.userprofile.data.api.dto.mapper.toDomain
import com.callevik.android.features.userprofile.data.model.Notification
import com.callevik.android.features.userprofile.data.repository.NotificationsRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import java.time.LocalDateTime
import javax.inject.Inject

internal class NotificationsRepositoryImpl @Inject constructor(
    private val api: NotificationsApi,
) : NotificationsRepository {

    override suspend fun getAllNotificationsYoungerThan3Months(): Either<NetworkFailure, List<Notification>> {
        // One cutoff for all pages; isAfter is strict, so an item exactly at it is dropped.
        val nowMinus3Months = LocalDateTime.now().minusMonths(3L)
        // Pages through notifications until no more pages exist or a page ends with an older notification
        val dtoNotifications = buildList<NotificationDto> {
            var continuationToken: String? = null
            var hasMoreToFetch = true

            while (hasMoreToFetch) {
                val page = api.getNotifications(continuationToken)
                    .fold(
                        ifRight = { it },
                        ifLeft = { return Either.Left(it) },
                    )

                val pageOfAllNotifications: List<NotificationDto> = page.notifications
                val pageOfNotificationsYoungerThan3Months = pageOfAllNotifications.filter { it.created.isAfter(nowMinus3Months) }

                addAll(pageOfNotificationsYoungerThan3Months)

                // Relies on pages ordered newest first: a page with items one, two and four months
                // old keeps two and stops, as its last item is past the cutoff; a null flag also
                // stops.
                hasMoreToFetch = page.pagination.internalHasMoreItems == true &&
                    pageOfAllNotifications.last().created.isAfter(nowMinus3Months)

                continuationToken = page.pagination.continuationToken
            }
        }

        return Either.Right(dtoNotifications.map { it.toDomain() })
    }
}
