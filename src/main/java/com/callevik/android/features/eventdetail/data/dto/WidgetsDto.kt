/*
 * Closed set of event detail widget payloads. FaqsDto, CarouselDto and AgendaDto each pair a typed
 * data object with a resource_url block, and their constructors require both.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class WidgetsDto {
    @JsonClass(generateAdapter = true)
    class FaqsDto(
        @Json(name = "data")
        val data: FaqsDataDto,
        @Json(name = "resource_url")
        val urls: ResourceUrlDto
    ) : WidgetsDto()

    @JsonClass(generateAdapter = true)
    class CarouselDto(
        @Json(name = "data")
        val data: CarouselDataDto,
        @Json(name = "resource_url")
        val urls: ResourceUrlDto
    ) : WidgetsDto()

    @JsonClass(generateAdapter = true)
    class AgendaDto(
        @Json(name = "data")
        val data: AgendaDataDto,
        @Json(name = "resource_url")
        val urls: ResourceUrlDto
    ) : WidgetsDto()

    /**
     * A single shared instance with no fields, unlike the three data-carrying variants.
     */
    object Unknown : WidgetsDto()
}
