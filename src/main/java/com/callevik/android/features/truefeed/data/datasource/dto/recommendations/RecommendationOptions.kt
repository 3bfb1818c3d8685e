package com.callevik.android.features.truefeed.data.datasource.dto.recommendations

/**
 * Recommendation filters, each carrying its query parameter string.
 */
internal enum class RecommendationOptions(val queryParameter: String) {
    ONLINE_ONLY("online_only"),
    IN_PERSON_ONLY("in_person_only"),
}
