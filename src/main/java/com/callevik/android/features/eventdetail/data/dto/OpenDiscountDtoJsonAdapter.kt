/*
 * Reads and writes OpenDiscountDto as a JSON object with snake_case keys. fromJson collects each
 * known key into a local and throws when code, quantity_available or quantity_sold is null or
 * absent. It also records in a bit mask which defaulted parameters were seen. When all four
 * defaulted values appeared, it calls the constructor directly; otherwise it reflectively calls
 * the constructor that takes the mask, and keeps that Constructor in a volatile field for reuse.
 * toJson writes all eight keys in a fixed order.
 */
package com.callevik.android.features.eventdetail.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OpenDiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OpenDiscountDto>() {
  /**
   * Each name's index matches a when branch in fromJson, from 0 for id to 7 for end_date.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "percent_off",
      "amount_off", "quantity_available", "quantity_sold", "start_date", "end_date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "destinationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "quantityAvailable")

  /**
   * Volatile, so a constructor found on one thread is seen by the others. Concurrent first calls
   * may each look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OpenDiscountDto>? = null

  public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("OpenDiscountDto").append(')') }

  public override fun fromJson(reader: JsonReader): OpenDiscountDto {
    var destinationId: String? = null
    var code: String? = null
    var percentOff: String? = null
    var amountOff: String? = null
    var quantityAvailable: Int? = null
    var quantitySold: Int? = null
    var startDate: String? = null
    var endDate: String? = null
    // Starts with every bit set. Clearing bit n marks that constructor parameter n, counting from
    // 0, was present in the JSON. Only positions 2, 3, 6 and 7, the parameters with defaults, are
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> destinationId = nullableStringAdapter.fromJson(reader)
        // A code that is present but null fails here with unexpectedNull; an absent code fails
        // later with missingProperty.
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> {
          percentOff = nullableStringAdapter.fromJson(reader)
          // 0xfffffffb clears bit 2, the position of percentOff; the masks below clear bits 3, 6
          // and 7 in the same way.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          amountOff = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> quantityAvailable = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantityAvailable", "quantity_available", reader)
        5 -> quantitySold = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("quantitySold", "quantity_sold", reader)
        6 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          endDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff33 is -1 with bits 2, 3, 6 and 7 cleared, so this holds only when percent_off,
    // amount_off, start_date and end_date were all present, even if null. For example, with
    // end_date absent the mask is 0xffffffb3, the reflective path runs, and endDate takes its
    // default.
    if (mask0 == 0xffffff33.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return OpenDiscountDto(
        destinationId = destinationId,
        code = code ?: throw Util.missingProperty("code", "code", reader),
        percentOff = percentOff,
        amountOff = amountOff,
        quantityAvailable = quantityAvailable ?:
            throw Util.missingProperty("quantityAvailable", "quantity_available", reader),
        quantitySold = quantitySold ?: throw Util.missingProperty("quantitySold", "quantity_sold", reader),
        startDate = startDate,
        endDate = endDate
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OpenDiscountDto> = this.constructorRef ?:
          OpenDiscountDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells that constructor which arguments to replace with their declared defaults,
      // and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
        destinationId,
        code ?: throw Util.missingProperty("code", "code", reader),
        percentOff,
        amountOff,
        quantityAvailable ?: throw Util.missingProperty("quantityAvailable", "quantity_available", reader),
        quantitySold ?: throw Util.missingProperty("quantitySold", "quantity_sold", reader),
        startDate,
        endDate,
        mask0,
        null
      )
    }
  }

  /**
   * Writes every key, including nulls, so a value read with optional keys absent is written back
   * with those keys present as null.
   */
  public override fun toJson(writer: JsonWriter, value_: OpenDiscountDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.destinationId)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("percent_off")
    nullableStringAdapter.toJson(writer, value_.percentOff)
    writer.name("amount_off")
    nullableStringAdapter.toJson(writer, value_.amountOff)
    writer.name("quantity_available")
    intAdapter.toJson(writer, value_.quantityAvailable)
    writer.name("quantity_sold")
    intAdapter.toJson(writer, value_.quantitySold)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value_.startDate)
    writer.name("end_date")
    nullableStringAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }
}
