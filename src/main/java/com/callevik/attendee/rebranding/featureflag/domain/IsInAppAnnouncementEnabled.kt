package com.callevik.attendee.rebranding.featureflag.domain

/**
 * Wraps the announcement flag check so callers need not depend on the flag store.
 */
interface IsInAppAnnouncementEnabled {
    /**
     * Whether the In App Announcement feature is enabled. When toggled on, it will show users the in app announcement
     */
    operator fun invoke(): Boolean
}
