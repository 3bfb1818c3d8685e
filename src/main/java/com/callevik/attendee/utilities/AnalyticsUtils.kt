/*
 * Adds an Analytics helper that logs a given Google Analytics event at most once for each screen
 * object. It does this by remembering which event keys have already been sent.
 */
package com.callevik.attendee.utilities

import android.content.Context
import com.callevik.shared.activities.SimpleWrapperActivity
import com.callevik.shared.utilities.Analytics

/**
 * Holds keys for events already sent; nothing here removes entries, so each key is logged once per
 * process.
 */
val categoryEvents = mutableSetOf<String>()

fun Analytics.logOnceForContext(
    context: Context?,
    gaCategory: Analytics.GACategory,
    action: Analytics.GAAction,
    label: String,
    analyticsId: String
) {
    // If activity is a SimpleWrapperActivity, get the actual fragment (the activity isn't any help)
    var actualContext: Any? = context
    if (context is SimpleWrapperActivity) {
        actualContext = context.getCurrentCommonFragment()
    }

    // The key joins the hash, category, action, label and id with no separator; a null context
    // hashes to 0. The event itself is still logged with the original context.
    val fullEventCategory = (actualContext?.hashCode() ?: 0).toString() + gaCategory.value + action.value + label + analyticsId

    if (!categoryEvents.contains(fullEventCategory)) {
        logGAEvent(context, gaCategory, action, label, analyticsId)
        categoryEvents.add(fullEventCategory)
    }
}
