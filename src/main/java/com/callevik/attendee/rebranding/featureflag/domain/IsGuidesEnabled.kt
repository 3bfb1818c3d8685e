package com.callevik.attendee.rebranding.featureflag.domain

/**
 * Wraps the Guides flag check so callers need not depend on the flag store.
 */
interface IsGuidesEnabled {
    /**
     * Whether the Guides feature is enabled. When toggled on, it will replace the Saved Event feature.
     */
    operator fun invoke(): Boolean
}
