/*
 * Turns structured-content DTOs into EventWidgets by folding the widget list into one Content
 * value, and converts resource URLs into ExternalLink. The result is the kind of value that
 * DestinationEventMapper reads as widget content.
 */
package com.callevik.android.features.eventdetail.data.api.dto.mapper

import com.callevik.android.features.eventdetail.data.api.dto.ResourceUrlDto
import com.callevik.android.features.eventdetail.data.api.dto.StructuredContentDto
import com.callevik.android.features.eventdetail.data.api.dto.WidgetsDto
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.ExternalLink
import com.callevik.platform.models.domain.toDomain

/**
 * Maps [StructuredContentDto] widgets (agenda, carousel, faqs) to the domain [EventWidgets] model.
 * Without widgets the result is [EventWidgets.NoContent].
 */
fun StructuredContentDto.toDomain(): EventWidgets {
    return if (widgets.isNotEmpty()) {
        // Starts from the Content() defaults and replaces one field per recognised widget using
        // copy. If a widget type appears twice, the later one overwrites the earlier.
        var currentWidgets = EventWidgets.Content()
        widgets.forEach { widget ->
            when (widget) {
                is WidgetsDto.AgendaDto -> currentWidgets = currentWidgets.copy(
                    agenda = widget.urls.domain(),
                )

                is WidgetsDto.FaqsDto -> currentWidgets = currentWidgets.copy(
                    faqs = widget.urls.domain(),
                )

                is WidgetsDto.CarouselDto -> {
                    // Only each slide's image is kept, and slide order is preserved.
                    val domainImages = widget.data.slides.map { slide ->
                        slide.image.toDomain()
                    }
                    currentWidgets = currentWidgets.copy(carousel = domainImages)
                }

                is WidgetsDto.Unknown -> Unit
            }
        }
        // A non-empty list that holds only Unknown widgets still returns Content with its default
        // fields, not NoContent.
        currentWidgets
    } else {
        EventWidgets.NoContent
    }
}

/**
 * Both URL forms are copied unchanged.
 */
fun ResourceUrlDto.domain() = ExternalLink(
    absolute = absolute,
    relative = relative,
)
