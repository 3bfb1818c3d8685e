/*
 * Date choices for a search: fixed relative ranges as singletons, or a custom start with an
 * optional end.
 */
package com.callevik.android.features.search.domain.model.search_filter

import java.time.ZonedDateTime

sealed class DateFilter {
    object Anytime : DateFilter()
    object Today : DateFilter()
    object Tomorrow : DateFilter()
    object ThisWeek : DateFilter()
    object ThisWeekend : DateFilter()
    class CustomDate(val start: ZonedDateTime, val end: ZonedDateTime?) : DateFilter()
}
