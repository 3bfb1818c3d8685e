/*
 * Models the widget variants of an event's details. Carousel, agenda and FAQs each pair a typed
 * data payload with a ResourceUrlDto read from "resource_url".
 */
package com.callevik.android.features.eventdetails.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class WidgetsDto {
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

    @JsonClass(generateAdapter = true)
    class FaqsDto(
        @Json(name = "data")
        val data: FaqsDataDto,
        @Json(name = "resource_url")
        val urls: ResourceUrlDto
    ) : WidgetsDto()

    /**
     * Unknown is a singleton with no fields and no JsonClass annotation.
     */
    object Unknown : WidgetsDto()
}
