/*
 * Describes one request for a page of sessions: the series, time filter, paging map, page size and
 * a locale tag taken from the default locale when the object is built.
 */
package com.callevik.android.features.eventdetail.domain.model

import java.util.Locale

public class EventSessionsParams(
    public val seriesId: String,
    timeFilter: TimeFilter = TimeFilter.INCOMING,
    public val nextPage: Map<String, String> = emptyMap(),
    public val pageSize: Int = 8,
    private val localeLang: String = Locale.getDefault().toLanguageTag()
) {
    /**
     * Only the filter string of timeFilter is kept, not the enum itself.
     */
    public val filter: String = timeFilter.filter
}
