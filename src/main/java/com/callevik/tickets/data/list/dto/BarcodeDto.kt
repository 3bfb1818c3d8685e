/*
 * A ticket barcode with its status, its creation and change times as text, and whether it was
 * printed.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The barcode text itself may be null.
 */
@JsonClass(generateAdapter = true)
class BarcodeDto(
    @Json(name = "status")
    val status: BarcodeStatusDto,
    @Json(name = "barcode")
    val barcode: String?,
    @Json(name = "created")
    val created: String,
    @Json(name = "changed")
    val changed: String,
    @Json(name = "is_printed")
    val printed: Boolean,
)
