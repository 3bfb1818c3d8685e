/*
 * Resolves an event's digital content from the API DTO or from its stored string. An offline event
 * is NotOnline whatever its URL.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.DigitalContent
import com.callevik.tickets.data.list.dto.DigitalContentDto

fun DigitalContentDto.toDomain(online: Boolean): DigitalContent =
    when {
        !online -> {
            DigitalContent.NotOnline
        }
        url != null -> {
            DigitalContent.Online.Available(url)
        }
        else -> {
            DigitalContent.Online.Missing
        }
    }

/**
 * Only an available URL is stored, while NotOnline and Missing both become "". The reverse mapper
 * therefore needs the online flag to tell those two apart.
 */
fun DigitalContent.toLocal(): String =
    when(this) {
        is DigitalContent.Online.Available -> this.url
        else -> ""
    }

fun String.toDigitalContentDomain(online: Boolean): DigitalContent =
    when {
        !online -> {
            DigitalContent.NotOnline
        }
        // Any non-empty stored string counts as an available URL, and an empty one means Missing.
        length > 0 -> {
            DigitalContent.Online.Available(this)
        }
        else -> {
            DigitalContent.Online.Missing
        }
    }
