/*
 * Reads and writes TicketAvailabilityDto as a JSON object with snake_case keys, passing each value
 * to a PriceDto or Boolean adapter fetched once from Moshi. fromJson gathers the fields into local
 * nullable variables while scanning keys in any order, skips unknown keys, and builds the object
 * after the closing brace. toJson writes all six keys in declaration order. Only is_free is
 * required: a null or absent value there ends parsing with an exception, while every other field
 * falls back to null.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TicketAvailabilityDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketAvailabilityDto>() {
  /**
   * selectName returns the position of the matched key in this list, so index 4 is is_free and
   * index 5 is has_bogo_tickets; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minimum_ticket_price",
      "maximum_ticket_price", "is_sold_out", "has_available_tickets", "is_free", "has_bogo_tickets")

  private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java,
      emptySet(), "minimumTicketPrice")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSoldOut")

  /**
   * Used only for isFree, the one non-null Boolean; isSoldOut and the other optional flags share
   * nullableBooleanAdapter instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFree")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketAvailabilityDto").append(')') }

  override fun fromJson(reader: JsonReader): TicketAvailabilityDto {
    var minimumTicketPrice: PriceDto? = null
    var maximumTicketPrice: PriceDto? = null
    var isSoldOut: Boolean? = null
    var hasAvailableTickets: Boolean? = null
    // Nullable here even though isFree is not, so a missing is_free key stays null and is caught
    // when the object is built.
    var isFree: Boolean? = null
    var isBogoTickets: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minimumTicketPrice = nullablePriceDtoAdapter.fromJson(reader)
        1 -> maximumTicketPrice = nullablePriceDtoAdapter.fromJson(reader)
        2 -> isSoldOut = nullableBooleanAdapter.fromJson(reader)
        3 -> hasAvailableTickets = nullableBooleanAdapter.fromJson(reader)
        4 -> isFree = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFree",
            "is_free", reader)
        5 -> isBogoTickets = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TicketAvailabilityDto(
        minimumTicketPrice = minimumTicketPrice,
        maximumTicketPrice = maximumTicketPrice,
        isSoldOut = isSoldOut,
        hasAvailableTickets = hasAvailableTickets,
        isFree = isFree ?: throw Util.missingProperty("isFree", "is_free", reader),
        isBogoTickets = isBogoTickets
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketAvailabilityDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimum_ticket_price")
    nullablePriceDtoAdapter.toJson(writer, value_.minimumTicketPrice)
    writer.name("maximum_ticket_price")
    nullablePriceDtoAdapter.toJson(writer, value_.maximumTicketPrice)
    writer.name("is_sold_out")
    nullableBooleanAdapter.toJson(writer, value_.isSoldOut)
    writer.name("has_available_tickets")
    nullableBooleanAdapter.toJson(writer, value_.hasAvailableTickets)
    writer.name("is_free")
    booleanAdapter.toJson(writer, value_.isFree)
    writer.name("has_bogo_tickets")
    nullableBooleanAdapter.toJson(writer, value_.isBogoTickets)
    writer.endObject()
  }
}
