/*
 * Converts RefundRequestDto to and from a JSON object with required status and items fields. Each
 * value goes through a Moshi adapter taken from the constructor's Moshi instance, one for
 * RefundRequestStatusDto and one for a list of RefundItemDto. fromJson fills two nullable locals
 * while it scans names, then builds the object only if both were seen. toJson writes status before
 * items.
 */
package com.callevik.tickets.data.list.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RefundRequestDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundRequestDto>() {
  /**
   * The position in this list is the index selectName returns, so 0 is the status branch and 1 is
   * the items branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "items")

  private val refundRequestStatusDtoAdapter: JsonAdapter<RefundRequestStatusDto> =
      moshi.adapter(RefundRequestStatusDto::class.java, emptySet(), "status")

  /**
   * Types.newParameterizedType builds List<RefundItemDto> at runtime, so Moshi can supply a list
   * adapter that knows the element type.
   */
  private val listOfRefundItemDtoAdapter: JsonAdapter<List<RefundItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefundItemDto::class.java),
      emptySet(), "items")

  public override fun fromJson(reader: JsonReader): RefundRequestDto {
    var status: RefundRequestStatusDto? = null
    var items: List<RefundItemDto>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = refundRequestStatusDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> items = listOfRefundItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch simply overwrites its local.
    return RefundRequestDto(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefundRequestDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    refundRequestStatusDtoAdapter.toJson(writer, value_.status)
    writer.name("items")
    listOfRefundItemDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RefundRequestDto").append(')') }
}
