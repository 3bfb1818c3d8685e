/*
 * Maps barcode DTOs to the Barcode domain type. It also converts that type to and from Room
 * barcode rows.
 */
package com.callevik.attendee.features.tickets.dto.mappers

import com.obvilio.tickets.list.models.Barcode
import com.callevik.attendee.features.tickets.local.dto.BarcodeRoomDto

fun BarcodeDtoList?.toDomain(): Barcode =
    if (this != null && list.isNotEmpty() && list.any { it.barcode != null }) {
        Barcode.HasBarcode(codes = list.mapNotNull { it.barcode })
    } else {
        Barcode.NoBarcode
    }

/**
 * Each row id joins the ticket, the attendee and the list position. Codes ["A","B"] for ticket t1
 * and attendee a1 get ids "t1-a1-0" and "t1-a1-1".
 */
fun Barcode.toLocal(ticketId: String, attendee: String): List<BarcodeRoomDto> =
    when (this) {
        Barcode.NoBarcode -> listOf()
        is Barcode.HasBarcode -> codes.mapIndexed { index, code ->
            BarcodeRoomDto(
                id = "$ticketId-$attendee-$index",
                ticket = ticketId,
                code = code
            )
        }
    }

fun BarcodeRoomList.toDomain(): Barcode =
    if (list.isEmpty()) {
        Barcode.NoBarcode
    } else {
        Barcode.HasBarcode(codes = list.map { it.code })
    }
