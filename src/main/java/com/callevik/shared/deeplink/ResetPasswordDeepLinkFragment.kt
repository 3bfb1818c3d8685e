package com.callevik.shared.deeplink

import com.callevik.legacy.models.social.ExternalIdentity

// A reset hash is 32 characters followed by a numeric suffix
fun String?.isResetPasswordHash(): Boolean =
        this != null && matches("^.{32}[0-9]+\$".toRegex())

// Missing or unknown providers are reported as "Callevik"
private fun ExternalIdentity.Provider?.toGALabel(): String =
        when (this) {
            // A null or UNKNOWN provider shares the same label; other providers use their
            // capitalized display name.
            null, ExternalIdentity.Provider.UNKNOWN -> "Callevik"
            else -> this.displayName.capitalize()
        }
