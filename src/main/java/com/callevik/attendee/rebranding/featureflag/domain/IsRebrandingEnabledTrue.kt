/*
 * Implements IsRebrandingEnabled so that every invoke call returns true, with no conditions
 * checked.
 */
package com.callevik.attendee.rebranding.featureflag.domain

class IsRebrandingEnabledTrue : IsRebrandingEnabled {
    override fun invoke() = true
}
