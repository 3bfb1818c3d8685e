/*
 * Converts an SDK Profile into the stored FacebookProfile and holds the SDK objects set by
 * FacebookUtils.start, null until then.
 */
package com.callevik.shared.utilities

import com.callevik.auth.FacebookProfile
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.Profile
import com.facebook.ProfileTracker

/**
 * A null profile maps to Missing; null id, name or email become empty strings.
 */
internal fun Profile?.toCredentials(email: String?) =
    this?.let { FacebookProfile.Info(id.orEmpty(), name.orEmpty(), email.orEmpty()) }
        ?: FacebookProfile.Missing

internal var facebookCallbackManager: CallbackManager? = null

internal var facebookAccessTokenTracker: AccessTokenTracker? = null

internal var facebookProfileTracker: ProfileTracker? = null
