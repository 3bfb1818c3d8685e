/*
 * File-private string constants that each name a timing trace for one loading stage of the event
 * details screen. Because they are private, only code in this file can refer to them.
 */
package com.callevik.android.features.eventdetail.performance

private const val DESCRIPTION_TRACE = "event_details_time_to_load_description"
/**
 * Rebranded and standard content use separate keys, so their time-to-content figures stay apart.
 */
private const val REBRANDING_EVENT_TRACE = "rebranding_event_details_time_to_content"
private const val EVENT_TRACE = "event_details_time_to_content"
private const val CALENDAR_TRACE = "event_details_time_to_load_calendar"
private const val BFF_TRACE = "event_details_time_to_load_bff"
private const val STRUCTURED_CONTENT_TRACE = "event_details_time_to_load_structured_content"
private const val SIMILAR_EVENTS_TRACE = "event_details_time_to_load_more_like_this"
private const val SESSIONS_TRACE = "event_details_time_to_load_more_sessions"
private const val DESTINATION_TRACE = "event_details_time_to_load_destination"
