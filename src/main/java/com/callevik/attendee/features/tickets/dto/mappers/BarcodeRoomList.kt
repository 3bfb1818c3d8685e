package com.callevik.attendee.features.tickets.dto.mappers

import com.callevik.attendee.features.tickets.local.dto.BarcodeRoomDto

/**
 * Wrapper for a List<[BarcodeRoomDto]>
 */
@JvmInline
value class BarcodeRoomList(val list: List<BarcodeRoomDto>)
