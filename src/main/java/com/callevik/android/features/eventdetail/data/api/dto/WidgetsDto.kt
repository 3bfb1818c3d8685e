package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A structured-content widget; WidgetsAdapter picks the subtype from its "type" and reads any
 * other type as [Unknown].
 */
sealed class WidgetsDto {
    @JsonClass(generateAdapter = true)
    class FaqsDto(
        @Json(name = "data") val data: FaqsDataDto?,
        @Json(name = "resource_url") val urls: ResourceUrlDto,
    ) : WidgetsDto()

    @JsonClass(generateAdapter = true)
    class CarouselDto(
        @Json(name = "data") val data: CarouselDataDto,
        @Json(name = "resource_url") val urls: ResourceUrlDto,
    ) : WidgetsDto()

    class AgendaDto(
        @Json(name = "resource_url") val urls: ResourceUrlDto,
    ) : WidgetsDto()

    object Unknown : WidgetsDto()
}
