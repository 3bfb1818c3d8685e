/*
 * Plain holder for a nullable place id with a required name and summary.
 */
package com.callevik.android.features.eventdetail.ui.presentation

class PromotedParams(
  val placeId: String?,
  val name: String,
  val summary: String,
)
