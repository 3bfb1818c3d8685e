/*
 * Suspending contract for getting a user UUID and for reading or storing an invited flag.
 */
package com.callevik.android.platform.storage.domain.rebranding

import java.util.UUID

interface UserStochasticRepository {
    suspend fun getUserUUID(): UUID

    suspend fun isUserInvited(): Boolean

    suspend fun setUserInvited(userInvited: Boolean)
}
