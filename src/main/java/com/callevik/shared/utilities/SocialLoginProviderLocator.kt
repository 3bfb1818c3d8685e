/*
 * Maps an ExternalIdentity provider to its social login implementation: Google through
 * GoogleUtils.getInstance() and Facebook to the FacebookUtils object. UNKNOWN is rejected with an
 * exception, which the token extension avoids by checking for it first.
 */
package com.callevik.shared.utilities

import com.callevik.legacy.models.social.ExternalIdentity

class SocialLoginProviderLocator {
    operator fun get(provider: ExternalIdentity.Provider): SocialLoginProvider {
        return when (provider) {
            ExternalIdentity.Provider.GOOGLE -> GoogleUtils.getInstance()
            ExternalIdentity.Provider.FACEBOOK -> FacebookUtils
            ExternalIdentity.Provider.UNKNOWN -> throw IllegalArgumentException("Cannot create a provider for a UNKNOWN")
        }
    }
}

/**
 * The access token of this provider's current session; null when none or for UNKNOWN.
 */
val ExternalIdentity.Provider.token: String?
    get() = if (this == ExternalIdentity.Provider.UNKNOWN) null else SocialLoginProviderLocator()[this].accessToken
