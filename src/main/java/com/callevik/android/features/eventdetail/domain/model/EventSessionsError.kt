/*
 * Holds a network failure together with the series id and next-page map it belongs to.
 */
package com.callevik.android.features.eventdetail.domain.model

import com.callevik.android.language.core.errors.NetworkFailure

public class EventSessionsError(
    public val error: NetworkFailure,
    public val seriesId: String,
    public val nextPage: Map<String, String>
)
