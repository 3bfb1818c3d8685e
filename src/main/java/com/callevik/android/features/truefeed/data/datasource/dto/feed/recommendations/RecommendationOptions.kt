/*
 * Pairs each recommendation filter with its query parameter string.
 */
package com.callevik.android.features.truefeed.data.datasource.dto.feed.recommendations

enum class RecommendationOptions(val queryParameter: String) {
    ONLINE_ONLY("online_only"),
    IN_PERSON_ONLY("in_person_only"),
}
