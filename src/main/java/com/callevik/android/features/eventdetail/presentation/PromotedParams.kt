/*
 * Holds an optional place id plus a required name and summary.
 */
package com.callevik.android.features.eventdetail.presentation

class PromotedParams(val placeId: String?, val name: String, val summary: String)
