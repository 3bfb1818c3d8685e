/*
 * Answers HasUserProfile by asking UserProfileSync directly, not an injected instance, whether a
 * current profile exists for the application context.
 */
package com.callevik.android.shared.bindings.auth

import android.content.Context
import com.callevik.auth.HasUserProfile
import com.callevik.shared.sync.UserProfileSync
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class HasProfileImpl @Inject constructor(
    @ApplicationContext
    private val context: Context,
) : HasUserProfile {

    /**
     * Checked again on every call; nothing is cached.
     */
    override fun exists(): Boolean = UserProfileSync.currentProfile(context) != null
}
