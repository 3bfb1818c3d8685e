/*
 * Holds profile data from an external identity provider; only provider and email are publicly
 * readable.
 */
package com.callevik.shared.login.utils

import com.callevik.legacy.models.social.ExternalIdentity

data class ExternalProfile(
    val provider: ExternalIdentity.Provider,
    val email: String? = null,
    private val firstName: String? = null,
    private val lastName: String? = null,
    private val image: String? = null
)
