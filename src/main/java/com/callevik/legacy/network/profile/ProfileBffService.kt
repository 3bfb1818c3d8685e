/*
 * An open wrapper around ProfileBFFApi that tests can override. Its one suspending method hands
 * the profile lookup straight to the API.
 */
package com.callevik.legacy.network.profile

import android.content.Context
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

open class ProfileBffService(
    private val context: Context,
    private val api: ProfileBFFApi
) {

    open suspend fun getProfileUserData(
        userId: String
    ): Either<NetworkFailure, UserProfileResponse> {
        // Returns the API's Either as it is, failure or success.
        return api.getProfileUserData(userId)
    }
}
