/*
 * Reports whether a nullable analytics type marks a popular event interaction.
 */
package com.callevik.android.features.search.domain.tracking

internal fun SearchAnalyticsType?.isPopularEvent(): Boolean {
    return if (this is SearchAnalyticsType.EventInteraction) {
        this.isPopularEvent
    } else {
        false
    }
}
