package com.callevik.android.features.organizer

/**
 * Chosen by OrganizerAboveTheFoldExperiment from the experiment variant; HIDE is also the
 * fallback.
 */
enum class CompactOrganizerVisibility {
    HIDE,
    /** Organizer panel is displayed above the fold without a CTA */
    SHOW,
    /** Organizer panel is displayed above the fold with a CTA */
    SHOW_WITH_CTA
}
