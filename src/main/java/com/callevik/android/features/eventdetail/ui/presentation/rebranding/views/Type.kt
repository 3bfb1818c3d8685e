package com.callevik.android.features.eventdetail.ui.presentation.rebranding.views

/**
 * Section screen types, each associated with a specific id.
 */
internal enum class Type(val id: String) {
    HIGHLIGHTS("highlights"),
    REFUND("refundPolicy"),
    /**
     * The id does not always match the constant name, so use id, not name, when matching.
     */
    FAQ("faqs"),
    MORE("all")
}
