/*
 * Picks the WidgetsDto subtype for each widget object from the value of its "type" field.
 */
package com.callevik.android.features.eventdetail.data.dto.adapters

import com.callevik.android.features.eventdetail.data.dto.WidgetsDto
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The labels "agenda", "herocarousel" and "faq" select AgendaDto, CarouselDto and FaqsDto; any
 * other label, such as "map", yields WidgetsDto.Unknown.
 */
val WidgetsAdapter: PolymorphicJsonAdapterFactory<WidgetsDto> =
    PolymorphicJsonAdapterFactory.of(WidgetsDto::class.java, "type")
        .withSubtype(WidgetsDto.AgendaDto::class.java, "agenda")
        .withSubtype(WidgetsDto.CarouselDto::class.java, "herocarousel")
        .withSubtype(WidgetsDto.FaqsDto::class.java, "faq")
        .withDefaultValue(WidgetsDto.Unknown)
