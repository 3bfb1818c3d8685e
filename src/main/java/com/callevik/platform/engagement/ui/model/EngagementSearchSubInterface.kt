/*
 * Search-related sub-interface values, each exposing its string through the subInterface property.
 */
package com.callevik.platform.engagement.ui.model

enum class EngagementSearchSubInterface(override val subInterface: String) : EngagementSubInterface {
    SEARCH_RESULTS("search_results"),
    SPONSORED_BUCKET("sponsored_bucket_ads")
}
