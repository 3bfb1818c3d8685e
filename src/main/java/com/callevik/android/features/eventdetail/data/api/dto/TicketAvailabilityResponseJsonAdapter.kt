/*
 * Reads and writes TicketAvailabilityResponse as a JSON object whose keys equal the property
 * names. One PriceDto adapter serves both price fields, and one nullable Boolean adapter serves
 * all four flags. fromJson accepts keys in any order, overwrites on duplicates, skips unknown keys
 * and never throws for a missing field, since every property defaults to null. toJson writes all
 * six keys in declaration order and throws if handed a null response.
 */
package com.callevik.android.features.eventdetail.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TicketAvailabilityResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TicketAvailabilityResponse>() {
  /**
   * selectName returns the index into this list, so entries 0 and 1 go to the price adapter and 2
   * through 5 to the Boolean adapter; changing the order means changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minimumTicketPrice",
      "maximumTicketPrice", "hasAvailableTickets", "isSoldOut", "useAllInPrice", "showWaitList")

  private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> = moshi.adapter(PriceDto::class.java,
      emptySet(), "minimumTicketPrice")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasAvailableTickets")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("TicketAvailabilityResponse").append(')') }

  override fun fromJson(reader: JsonReader): TicketAvailabilityResponse {
    var minimumTicketPrice: PriceDto? = null
    var maximumTicketPrice: PriceDto? = null
    var hasAvailableTickets: Boolean? = null
    var isSoldOut: Boolean? = null
    var useAllInPrice: Boolean? = null
    var showWaitList: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minimumTicketPrice = nullablePriceDtoAdapter.fromJson(reader)
        1 -> maximumTicketPrice = nullablePriceDtoAdapter.fromJson(reader)
        2 -> hasAvailableTickets = nullableBooleanAdapter.fromJson(reader)
        3 -> isSoldOut = nullableBooleanAdapter.fromJson(reader)
        4 -> useAllInPrice = nullableBooleanAdapter.fromJson(reader)
        5 -> showWaitList = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {} leaves all six locals null and yields a response with every field null.
    return TicketAvailabilityResponse(
        minimumTicketPrice = minimumTicketPrice,
        maximumTicketPrice = maximumTicketPrice,
        hasAvailableTickets = hasAvailableTickets,
        isSoldOut = isSoldOut,
        useAllInPrice = useAllInPrice,
        showWaitList = showWaitList
    )
  }

  /**
   * A null response is rejected instead of being written as JSON null; calling nullSafe() on this
   * adapter is the way to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: TicketAvailabilityResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimumTicketPrice")
    nullablePriceDtoAdapter.toJson(writer, value_.minimumTicketPrice)
    writer.name("maximumTicketPrice")
    nullablePriceDtoAdapter.toJson(writer, value_.maximumTicketPrice)
    writer.name("hasAvailableTickets")
    nullableBooleanAdapter.toJson(writer, value_.hasAvailableTickets)
    writer.name("isSoldOut")
    nullableBooleanAdapter.toJson(writer, value_.isSoldOut)
    writer.name("useAllInPrice")
    nullableBooleanAdapter.toJson(writer, value_.useAllInPrice)
    writer.name("showWaitList")
    nullableBooleanAdapter.toJson(writer, value_.showWaitList)
    writer.endObject()
  }
}
