package com.callevik.shared.deeplinkrebrand

import com.callevik.legacy.models.social.ExternalIdentity

private fun ExternalIdentity.Provider?.toGALabel() =
    when (this) {
        // A missing provider and UNKNOWN both fall back to the label "Callevik".
        null, ExternalIdentity.Provider.UNKNOWN -> "Callevik"
        else -> displayName.capitalize()
    }
