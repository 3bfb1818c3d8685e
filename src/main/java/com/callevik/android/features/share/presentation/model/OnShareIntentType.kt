/*
 * Share kinds; the receiver matches the type extra against these names exactly.
 */
package com.callevik.android.features.share.presentation.model

enum class OnShareIntentType {
    EVENT,
    COLLECTION,
    ORGANIZER,
    SUGGESTED_EVENT
}
