/*
 * Repository contract returning either a network failure or every notification newer than three
 * months.
 */
package com.callevik.android.features.userprofile.data.repository

import com.callevik.android.features.userprofile.data.model.Notification
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

internal interface NotificationsRepository {
    suspend fun getAllNotificationsYoungerThan3Months(): Either<NetworkFailure, List<Notification>>
}
