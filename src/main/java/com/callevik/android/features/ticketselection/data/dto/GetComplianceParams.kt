/*
 * Holds an id plus optional affiliate and utmExperiment strings as one parameter object.
 */
package com.callevik.android.features.ticketselection.data.dto

internal class GetComplianceParams(
    val id: String,
    val affiliate: String = "",
    val utmExperiment: String = "",
)
