/*
 * A performer reference holding only an id and a tag line.
 */
package com.callevik.android.features.eventdetail.domain.model

data class PartialPerformer(val id: String, val tagLine: String)
