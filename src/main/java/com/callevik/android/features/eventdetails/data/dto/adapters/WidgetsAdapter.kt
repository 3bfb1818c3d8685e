/*
 * Decodes a widget object into the WidgetsDto subtype chosen by its "type" value: "agenda",
 * "herocarousel" or "faq".
 */
package com.callevik.android.features.eventdetails.data.dto.adapters

import com.callevik.android.features.eventdetails.data.dto.WidgetsDto
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

val WidgetsAdapter: PolymorphicJsonAdapterFactory<WidgetsDto> = PolymorphicJsonAdapterFactory
    .of(
        WidgetsDto::class.java,
        "type"
    )
    .withSubtype(WidgetsDto.AgendaDto::class.java, "agenda")
    .withSubtype(WidgetsDto.CarouselDto::class.java, "herocarousel")
    .withSubtype(WidgetsDto.FaqsDto::class.java, "faq")
    .withDefaultValue(WidgetsDto.Unknown)
