/*
 * Picks the WidgetsDto subtype from the string in each object's "type" key. "agenda",
 * "herocarousel" and "faq" map to their DTOs, and any other label decodes to WidgetsDto.Unknown
 * instead of failing.
 */
package com.callevik.android.features.eventdetail.data.api.dto.adapter

import com.callevik.android.features.eventdetail.data.api.dto.WidgetsDto
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

val WidgetsAdapter: PolymorphicJsonAdapterFactory<WidgetsDto> = PolymorphicJsonAdapterFactory.of(WidgetsDto::class.java, "type")
    .withSubtype(WidgetsDto.AgendaDto::class.java, "agenda")
    .withSubtype(WidgetsDto.CarouselDto::class.java, "herocarousel")
    .withSubtype(WidgetsDto.FaqsDto::class.java, "faq")
    .withDefaultValue(WidgetsDto.Unknown)
