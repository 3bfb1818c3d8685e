/*
 * Callback that shares an event and records the given analytics category.
 */
package com.callevik.android.features.eventdetail.di

import com.callevik.android.analytics.Analytics

fun interface ShareEvent {
    operator fun invoke(shareableEvent: ShareableEvent, category: Analytics.Category)
}
