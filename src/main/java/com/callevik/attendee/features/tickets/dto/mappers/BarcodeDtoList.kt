package com.callevik.attendee.features.tickets.dto.mappers

import com.callevik.tickets.data.list.dto.BarcodeDto

/**
 * Wrapper for a List<[BarcodeDto]>
 */
@JvmInline
value class BarcodeDtoList(val list: List<BarcodeDto>)
