package com.callevik.android.features.truefeed.data.datasource.dto.common

import com.callevik.android.features.truefeed.domain.model.common.SalesStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * DTO for [SalesStatus].
 */
@JsonClass(generateAdapter = true)
data class SalesStatusDto(
    @Json(name = "default_message")
    val defaultMessage: String?,
    @Json(name = "sales_status")
    val status: StatusDto,
    @Json(name = "message_code")
    val messageCode: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "message_type")
    val messageType: String?,
) {
    /**
     * Converts to domain model [SalesStatus].
     */
    fun toDomain(): SalesStatus = when (status) {
        // Each StatusDto constant maps one-to-one. Since this when has no else branch, adding a
        // StatusDto constant stops it compiling until a mapping is added.
        StatusDto.ON_SALE -> SalesStatus.ON_SALE
        StatusDto.SOLD_OUT -> SalesStatus.SOLD_OUT
        StatusDto.SALES_ENDED -> SalesStatus.SALES_ENDED
        StatusDto.NOT_YET_ON_SALE -> SalesStatus.NOT_YET_ON_SALE
        StatusDto.UNAVAILABLE -> SalesStatus.UNAVAILABLE
        StatusDto.POSTPONED -> SalesStatus.POSTPONED
        StatusDto.CANCELLED -> SalesStatus.CANCELLED
    }
}
