/*
 * Gets the current profile's encrypted id from the profile sync. The injected application context
 * is passed in, so callers need no Context of their own.
 */
package com.callevik.android.features.share.data

import android.content.Context
import com.callevik.shared.sync.UserProfileSocialDataSync
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ProfileRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userProfileSocialDataSync: UserProfileSocialDataSync,
) {

    fun getCurrentProfileEncryptedId() = userProfileSocialDataSync.currentProfileEncryptedId(context)
}
